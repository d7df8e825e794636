/*
 * Factory lambda that builds a BaseViewModel on every request. It reads the Android context and
 * resolves the transaction service, BitmapHandler and SubscriptionRepository by class from the
 * given scope, then passes them in constructor order.
 */
package app.di.modules;

import android.content.Context;

import api.TransactionRecordService;
import app.base.BaseViewModel;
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
 * Builds the BaseViewModel that screens without their own view model use, for AppModule (Factory kind).
 */
public final class FilterItemBinding extends Lambda implements Function2 {
    /**
     * One stateless instance is reused for all requests.
     */
    public static final FilterItemBinding INSTANCE = new FilterItemBinding();

    public FilterItemBinding() {
        // Two-argument arity for invoke's scope and parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Null inputs throw before any lookup runs.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = ModuleExtKt.androidContext(viewModel);
        // Each lookup has no qualifier, so the class needs a default binding in reach of this
        // scope. Otherwise Koin throws.
        TransactionRecordService service = (TransactionRecordService) viewModel.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null);
        BitmapHandler bitmapHandler = (BitmapHandler) viewModel.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // The argument order is context, service, BitmapHandler, SubscriptionRepository, as the
        // constructor expects.
        return new BaseViewModel(context, service, bitmapHandler, subscriptionRepository);
    }
}
