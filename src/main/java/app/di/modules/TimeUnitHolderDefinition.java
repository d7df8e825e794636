/*
 * Koin definition function that builds a TimeUnitHolder from the Application object rather than
 * from a plain Context.
 */
package app.di.modules;

import gallery.TimeUnitHolder;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the TimeUnitHolder that holds the application, for RepositoryModule (Singleton kind).
 */
public final class TimeUnitHolderDefinition extends Lambda implements Function2 {
    public static final TimeUnitHolderDefinition INSTANCE = new TimeUnitHolderDefinition();

    public TimeUnitHolderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidApplication throws if Koin was not started with an Application as its Android
        // context.
        return new TimeUnitHolder(ModuleExtKt.androidApplication(scope));
    }
}
