/*
 * Builds an ImagePickerViewModel for each Koin request. It reads the Android context and resolves
 * four dependencies by class from the given scope, one of them the TimeUnitHolder passed as the
 * gallery. All five go to the constructor in its order.
 */
package app.di.modules;

import android.content.Context;

import api.TransactionRecordService;
import gallery.TimeUnitHolder;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.picker.ImagePickerViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import util.BitmapHandler;

/**
 * Builds an ImagePickerViewModel for AppModule (Factory kind); the gallery is the TimeUnitHolder
 * built from the application.
 */
public final class ImagePickerDefinition extends Lambda implements Function2 {
    /**
     * A single shared instance; the lambda keeps no fields.
     */
    public static final ImagePickerDefinition INSTANCE = new ImagePickerDefinition();

    public ImagePickerDefinition() {
        // Two-argument arity for scope and parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // A null scope or parameters throws before lookups start.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = ModuleExtKt.androidContext(viewModel);
        // Default-binding lookups by class. Any missing definition throws here.
        TransactionRecordService service = (TransactionRecordService) viewModel.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null);
        BitmapHandler bitmapHandler = (BitmapHandler) viewModel.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // TimeUnitHolder is resolved like the rest, so it needs its own definition reachable from
        // this scope.
        TimeUnitHolder gallery = (TimeUnitHolder) viewModel.get(Reflection.getOrCreateKotlinClass(TimeUnitHolder.class), null, null);
        // Five arguments: the gallery goes last, after the four the other view models share.
        return new ImagePickerViewModel(context, service, bitmapHandler, subscriptionRepository, gallery);
    }
}
