package app.di.modules;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import remoteconfig.BillingClientWrapper;
import remoteconfig.SubscriptionManager;

/**
 * Builds the SubscriptionManager from the application value and the BillingClientWrapper. Both
 * this entry and the wrapper's are Singleton entries in RepositoryModule.
 */
public final class SubscriptionManagerDefinition extends Lambda implements Function2 {
    public static final SubscriptionManagerDefinition INSTANCE = new SubscriptionManagerDefinition();

    public SubscriptionManagerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gk.f_2 factory = (gk.f_2) obj;
        dk.a_2 it = (dk.a_2) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SubscriptionManager(androidx.activity.s_2.b(factory), (BillingClientWrapper) factory.a(null, Reflection.getOrCreateKotlinClass(BillingClientWrapper.class), null));
    }
}
