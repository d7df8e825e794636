/*
 * Koin definition function that creates a new RestorationViewModel on each invoke. It gathers the
 * Android context and four services from the scope Koin passes in. It has the five-argument order
 * of the remove-background definitions, but its last argument is an AnimeRepository rather than a
 * RemoveBackgroundRepository.
 */
package app.di.modules;

import android.content.Context;

import api.TransactionRecordService;
import app.remoteconfig.AnimeRepository;
import util.BitmapHandler;
import app.restore.RestorationViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds a RestorationViewModel for AppModule (Factory kind). Its init starts the restore call, so
 * each screen must share one instance (activity scope).
 */
public final class RestorationDefinition extends Lambda implements Function2 {
    public static final RestorationDefinition INSTANCE = new RestorationDefinition();

    public RestorationDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The raw Function2 signature takes Object, so these casts throw ClassCastException for
        // arguments of any other type.
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = ModuleExtKt.androidContext(viewModel);
        BitmapHandler bitmapHandler = (BitmapHandler) viewModel.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        TransactionRecordService service = (TransactionRecordService) viewModel.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null);
        // AnimeRepository must have a Koin definition of its own, or this lookup throws.
        AnimeRepository animeRepository = (AnimeRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, null);
        // The constructor order is bitmap handler, subscription repository, context, service,
        // anime repository, which differs from the lookup order above. The lookups may be
        // reordered, but this call must keep matching the constructor.
        return new RestorationViewModel(bitmapHandler, subscriptionRepository, context, service, animeRepository);
    }
}
