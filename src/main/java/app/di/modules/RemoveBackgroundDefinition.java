/*
 * Koin definition function that creates a new RemoveBackgroundViewModel on each invoke from five
 * dependencies. Four are resolved by type from the scope Koin passes in, and one is the Android
 * context registered with Koin. Whether the resolved services are shared between view models
 * depends on how their own definitions are registered.
 */
package app.di.modules;

import android.content.Context;

import api.TransactionRecordService;
import app.remoteconfig.RemoveBackgroundRepository;
import app.removebg.viewmodel.RemoveBackgroundViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import ixvelio.app.remove.repository.SubscriptionRepository;
import util.BitmapHandler;

/**
 * Builds a RemoveBackgroundViewModel. AppModule registers it with the Factory kind.
 */
public final class RemoveBackgroundDefinition extends Lambda<RemoveBackgroundViewModel> implements Function2<Scope, ParametersHolder, RemoveBackgroundViewModel> {
    public static final RemoveBackgroundDefinition INSTANCE = new RemoveBackgroundDefinition();

    public RemoveBackgroundDefinition() {
        super(2);
    }

    @Override
    public final RemoveBackgroundViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookups run one after another with no qualifier or parameters; if any type has no
        // definition, Koin throws and no view model is built.
        BitmapHandler bitmapHandler = viewModel.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // androidContext throws when Koin was started without an Android context.
        Context context = ModuleExtKt.androidContext(viewModel);
        TransactionRecordService call = viewModel.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null);
        // RemoveBackgroundRepositoryDefinition in this package builds this type from the Android
        // context.
        RemoveBackgroundRepository repository = viewModel.get(Reflection.getOrCreateKotlinClass(RemoveBackgroundRepository.class), null, null);
        // Same argument order as the view model's constructor.
        return new RemoveBackgroundViewModel(bitmapHandler, subscriptionRepository, context, call, repository);
    }
}
