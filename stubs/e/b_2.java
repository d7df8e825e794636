// Stand-in under the R8 name e.b_2: hands on to Koin's resolveViewModel (l = the view model of
// clazz from scope, kept in the owner's ViewModelStore).
package e;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class b_2 {

    private b_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewModel l(Scope scope, Qualifier qualifier, Function0<? extends ViewModelStoreOwner> owner,
            KClass clazz, Function0<? extends ParametersHolder> parameters) {
        ViewModelStoreOwner storeOwner = owner.invoke();
        CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        return GetViewModelKt.resolveViewModel(clazz, storeOwner.getViewModelStore(), null, extras, qualifier, scope, parameters);
    }
}
