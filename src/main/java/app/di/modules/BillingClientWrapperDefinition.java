/*
 * Singleton definition that builds the container's one BitmapHandler from the Android context.
 * Koin calls invoke on first demand and then reuses the result.
 */
package app.di.modules;

import org.koin.android.ext.koin.ModuleExtKt;
import util.BitmapHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the BitmapHandler (the picked-image files) for RepositoryModule (Singleton kind).
 */
public final class BillingClientWrapperDefinition extends Lambda implements Function2 {
    /**
     * One shared instance; the lambda has no fields.
     */
    public static final BillingClientWrapperDefinition INSTANCE = new BillingClientWrapperDefinition();

    public BillingClientWrapperDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // The receiver name marks a single definition. Null arguments throw before the handler is
        // built.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext throws if no Android context was set when Koin started.
        return new BitmapHandler(ModuleExtKt.androidContext(scope));
    }
}
