/*
 * Koin factory lambda: on each call it checks its two arguments, takes the Android context from
 * the scope, resolves TransactionRecordService, BitmapHandler and SubscriptionRepository from the
 * same scope, and passes all four to a new ToolsViewModel.
 */
package app.di.modules;

import android.content.Context;

import tools.ToolsViewModel;
import api.TransactionRecordService;
import util.BitmapHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds a ToolsViewModel for AppModule (Factory kind).
 */
public final class ToolsDefinition extends Lambda implements Function2 {
    /**
     * The lambda keeps no state, so one shared instance can serve every resolution.
     */
    public static final ToolsDefinition INSTANCE = new ToolsDefinition();

    public ToolsDefinition() {
        // Arity 2 matches the scope and parameters that invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // A null argument throws here, reported under its Kotlin receiver or parameter name.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = ModuleExtKt.androidContext(viewModel);
        // Each lookup is by class alone, with no qualifier and no parameters.
        TransactionRecordService service = (TransactionRecordService) viewModel.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null);
        BitmapHandler bitmapHandler = (BitmapHandler) viewModel.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        return new ToolsViewModel(context, service, bitmapHandler, subscriptionRepository);
    }
}
