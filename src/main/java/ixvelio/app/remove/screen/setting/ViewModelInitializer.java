/*
 * Supplies the SettingViewModel for SettingActivity's lazy viewModel field. When invoked, it
 * passes the stored owner and a KClass obtained from y_2.a for SettingViewModel to
 * AppHelpers.resolveKoinDependency, with both other arguments null.
 */
package ixvelio.app.remove.screen.setting;

import androidx.lifecycle.ViewModelStoreOwner;

import app.support.AppHelpers;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import di.y_2;

import settings.SettingViewModel;

public final class ViewModelInitializer extends Lambda implements Function0 {
    /**
     * The store owner the view model is resolved against. SettingActivity passes itself.
     */
    public final ViewModelStoreOwner owner;

    public ViewModelInitializer(ViewModelStoreOwner viewModelOwner) {
        super(0);
        this.owner = viewModelOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KClass kotlinClass = y_2.a(SettingViewModel.class);
        // Called each time invoke runs. Caching the result is left to the kotlin.Lazy that holds
        // this function.
        return AppHelpers.resolveKoinDependency(this.owner, null, kotlinClass, null);
    }
}
