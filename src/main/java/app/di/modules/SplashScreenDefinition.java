/*
 * Koin definition function that creates a new SplashScreenViewModel on each invoke. It reads the
 * Android context and resolves TransactionRecordService, BitmapHandler and SubscriptionRepository
 * by type from the scope Koin passes in. It is written against the raw Function2 signature, so its
 * arguments are cast from Object.
 */
package app.di.modules;

import android.content.Context;

import api.TransactionRecordService;
import app.splash.ui.SplashScreenViewModel;
import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import util.BitmapHandler;

/**
 * Builds the SplashScreenViewModel of the launcher, for AppModule (Factory kind).
 */
public final class SplashScreenDefinition extends Lambda implements Function2 {
    public static final SplashScreenDefinition INSTANCE = new SplashScreenDefinition();

    public SplashScreenDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type fails here with ClassCastException.
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Throws if Koin holds no Android context.
        Context context = ModuleExtKt.androidContext(viewModel);
        // No qualifier and no parameters; Koin throws if this or either following type has no
        // definition.
        TransactionRecordService service = (TransactionRecordService) viewModel.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null);
        BitmapHandler bitmapHandler = (BitmapHandler) viewModel.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // Constructor order: context, service, bitmap handler, subscription repository.
        return new SplashScreenViewModel(context, service, bitmapHandler, subscriptionRepository);
    }
}
