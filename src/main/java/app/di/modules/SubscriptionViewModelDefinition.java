package app.di.modules;

import api.TransactionRecordService;
import app.dialog.BitmapCallHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import remoteconfig.BillingClientWrapper;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds a BitmapCallHandler. AppModule registers it under BitmapCallHandler.class with the
 * Factory kind, even though the receiver is checked under the name "$this$viewModel".
 */
public final class SubscriptionViewModelDefinition extends Lambda implements Function2 {
    public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

    public SubscriptionViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gk.f_2 viewModel = (gk.f_2) obj;
        dk.a_2 it = (dk.a_2) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // BillingClientWrapper and SubscriptionRepository are both Singleton entries in
        // RepositoryModule, so every handler built here gets whatever that module holds for them.
        BillingClientWrapper billingClientWrapper = (BillingClientWrapper) viewModel.a(null, Reflection.getOrCreateKotlinClass(BillingClientWrapper.class), null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) viewModel.a(null, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null);
        // The constructor argument order is the context value, TransactionRecordService,
        // BillingClientWrapper, then SubscriptionRepository. Keep it in step with the constructor.
        return new BitmapCallHandler(androidx.activity.s_2.c(viewModel), (TransactionRecordService) viewModel.a(null, Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null), billingClientWrapper, subscriptionRepository);
    }
}
