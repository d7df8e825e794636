/*
 * Builds a FilterViewModel from nothing but the Android context of the scope it is invoked on.
 * Koin calls it for each request, and no other dependency is looked up.
 */
package app.di.modules;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel;

/**
 * Builds the filter thumbnails' view model. AppModule registers it under FilterViewModel.class.
 */
public final class FilterDefinition extends Lambda<FilterViewModel> implements Function2<Scope, ParametersHolder, FilterViewModel> {
    /**
     * Shared instance; the lambda carries no state.
     */
    public static final FilterDefinition INSTANCE = new FilterDefinition();

    public FilterDefinition() {
        // Arity 2 matches invoke(scope, parameters).
        super(2);
    }

    @Override
    public final FilterViewModel invoke(Scope scope, ParametersHolder it) {
        // A null scope or parameters holder throws here.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext throws if Koin was started without an Android context.
        return new FilterViewModel(ModuleExtKt.androidContext(scope));
    }
}
