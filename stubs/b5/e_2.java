// Stand-in under the R8 name b5.e_2 : hands on to org.koin.core.definition.BeanDefinitionKt (indexKey)
// and androidx.datastore.preferences.core.PreferencesKeys (booleanPreferencesKey).
package b5;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;

public final class e_2 {

    private e_2() {
    }

    // booleanPreferencesKey
    public static Preferences.Key<Boolean> c(String name) {
        return PreferencesKeys.booleanKey(name);
    }

    // indexKey
    public static String k(KClass<?> clazz, Qualifier typeQualifier, Qualifier scopeQualifier) {
        return BeanDefinitionKt.indexKey(clazz, typeQualifier, scopeQualifier);
    }
}
