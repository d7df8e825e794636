/*
 * Koin singleton lambda that builds the RemoveBackgroundRepository from the Android Application
 * alone. RepositoryModule runs it once and reuses the result.
 */
package app.di.modules;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import util.BitmapHandler;
import app.remoteconfig.RemoveBackgroundRepository;

public final class SubscriptionManagerDefinition extends Lambda implements Function2 {
    public static final SubscriptionManagerDefinition INSTANCE = new SubscriptionManagerDefinition();

    public SubscriptionManagerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) obj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidApplication throws if Koin was started without an Android context, so this
        // binding depends on that setup.
        return new RemoveBackgroundRepository(org.koin.android.ext.koin.ModuleExtKt.androidApplication(factory));
    }
}
