/*
 * Koin lambda that assembles a BitmapCallHandler from the Android context and three container
 * bindings: BitmapHandler, SubscriptionRepository and TransactionRecordService. AppModule
 * registers it as a factory. Each request therefore gets a new handler, while the three
 * dependencies are the shared singletons from RepositoryModule and RestApiModule.
 */
package app.di.modules;

import api.TransactionRecordService;
import app.dialog.BitmapCallHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import util.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionViewModelDefinition extends Lambda implements Function2 {
    public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

    public SubscriptionViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) obj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run in this order: BitmapHandler, SubscriptionRepository, then the context and
        // TransactionRecordService as the constructor arguments are evaluated. The first missing
        // binding stops construction with a Koin error.
        BitmapHandler billingClientWrapper = (BitmapHandler) viewModel.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        return new BitmapCallHandler(org.koin.android.ext.koin.ModuleExtKt.androidContext(viewModel), (TransactionRecordService) viewModel.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null), billingClientWrapper, subscriptionRepository);
    }
}
