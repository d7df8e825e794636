/*
 * Koin definition that creates an EditorViewModel. It hands the constructor the Android context
 * and three dependencies resolved by class from the scope it is invoked on.
 */
package app.di.modules;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import editor.EditorViewModel;
import ixvelio.app.remove.repository.SubscriptionRepository;
import api.TransactionRecordService;
import util.BitmapHandler;

/**
 * Builds the photo editor's view model. AppModule registers it under EditorViewModel.class.
 */
public final class PhotoEditorDefinition extends Lambda<EditorViewModel> implements Function2<Scope, ParametersHolder, EditorViewModel> {
    /**
     * Stateless, so this one instance serves all requests.
     */
    public static final PhotoEditorDefinition INSTANCE = new PhotoEditorDefinition();

    public PhotoEditorDefinition() {
        // Arity 2 matches invoke(scope, parameters).
        super(2);
    }

    @Override
    public final EditorViewModel invoke(Scope scope, ParametersHolder it) {
        // A null scope or parameters holder throws before anything is resolved.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Java evaluates arguments left to right, so the context is read before the three lookups.
        // Any missing binding throws and aborts construction.
        Intrinsics.checkNotNullParameter(it, "it");
        // Constructor order: context, TransactionRecordService, BitmapHandler, SubscriptionRepository.
        return new EditorViewModel(ModuleExtKt.androidContext(scope),
                (TransactionRecordService) scope.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null),
                (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null),
                (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null));
    }
}
