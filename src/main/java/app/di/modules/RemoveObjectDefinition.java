/*
 * Koin definition function for RemoveObjectViewModel. It reads the Android context, resolves
 * TransactionRecordService, BitmapHandler and SubscriptionRepository by type from the same scope,
 * and passes all four to a new view model. ProfilePhoto, Setting, Share, SplashScreen and Tools
 * definitions in this package use the same four-argument shape in the same order.
 */
package app.di.modules;

import android.content.Context;

import api.TransactionRecordService;
import util.BitmapHandler;
import app.remove.editor.RemoveObjectViewModel;
import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the remove-object editor's view model. AppModule registers it under
 * RemoveObjectViewModel.class as a view model.
 */
public final class RemoveObjectDefinition extends Lambda<RemoveObjectViewModel>
        implements Function2<Scope, ParametersHolder, RemoveObjectViewModel> {
    public static final RemoveObjectDefinition INSTANCE = new RemoveObjectDefinition();

    public RemoveObjectDefinition() {
        super(2);
    }

    @Override
    public final RemoveObjectViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Read first, so a Koin started without an Android context throws here before any service
        // lookup.
        Context context = ModuleExtKt.androidContext(viewModel);
        // The constructor argument order is the context, TransactionRecordService, BitmapHandler,
        // then SubscriptionRepository, as BaseViewModel takes them.
        TransactionRecordService api = viewModel.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null);
        // Lookups pass no qualifier and no parameters; a type without a definition makes Koin
        // throw and the view model is not created.
        BitmapHandler bitmapHandler = viewModel.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // A new view model is created on every invoke.
        return new RemoveObjectViewModel(context, api, bitmapHandler, subscriptionRepository);
    }
}
