/*
 * Koin definition function that creates a new SettingViewModel on every invoke. It reads the
 * Android context from the scope Koin passes in and resolves TransactionRecordService,
 * BitmapHandler and SubscriptionRepository by type from that scope. It works through the raw
 * Function2 signature, so the arguments arrive as Object and are cast.
 */
package app.di.modules;

import android.content.Context;

import settings.SettingViewModel;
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
 * Builds a SettingViewModel for AppModule (Factory kind); AppModule has no entry for it yet.
 */
public final class SettingDefinition extends Lambda implements Function2 {
    public static final SettingDefinition INSTANCE = new SettingDefinition();

    public SettingDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A ClassCastException here means invoke was called with arguments other than a Scope and
        // a ParametersHolder.
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Throws if Koin has no Android context.
        Context context = ModuleExtKt.androidContext(viewModel);
        // No qualifier and no parameters; Koin throws if the type has no definition.
        TransactionRecordService service = (TransactionRecordService) viewModel.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null);
        BitmapHandler bitmapHandler = (BitmapHandler) viewModel.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // Arguments follow the constructor order: context, service, bitmap handler, subscription
        // repository.
        return new SettingViewModel(context, service, bitmapHandler, subscriptionRepository);
    }
}
