/*
 * Koin definition function that builds a new ProfilePhotoViewModel on every invoke. It takes the
 * Android context held by the resolving scope and resolves three services by type from that same
 * scope. Koin gets the stateless INSTANCE and calls invoke with the scope and the injection
 * parameters.
 */
package app.di.modules;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel;
import ixvelio.app.remove.repository.SubscriptionRepository;
import api.TransactionRecordService;
import util.BitmapHandler;

/**
 * Builds the passport photo view model. AppModule registers it under ProfilePhotoViewModel.class.
 */
public final class ProfilePhotoDefinition extends Lambda<ProfilePhotoViewModel> implements Function2<Scope, ParametersHolder, ProfilePhotoViewModel> {
    public static final ProfilePhotoDefinition INSTANCE = new ProfilePhotoDefinition();

    public ProfilePhotoDefinition() {
        // The 2 is the arity reported through Kotlin's Lambda base, matching the two arguments of
        // Function2.
        super(2);
    }

    @Override
    public final ProfilePhotoViewModel invoke(Scope scope, ParametersHolder it) {
        // The string only names the parameter in the exception thrown when null is passed.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Constructor order: context, TransactionRecordService, BitmapHandler, SubscriptionRepository.
        return new ProfilePhotoViewModel(ModuleExtKt.androidContext(scope),
                (TransactionRecordService) scope.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null),
                (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null),
                (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null));
    }
}
