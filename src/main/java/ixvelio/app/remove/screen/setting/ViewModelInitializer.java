package ixvelio.app.remove.screen.setting;

import androidx.lifecycle.ViewModelStoreOwner;

import app.support.AppHelpers;

import ci.a_2;

import kotlin.reflect.KClass;
import di.l_2;
import di.y_2;

import settings.SettingViewModel;

/**
 * Supplies the SettingViewModel for the owner given at construction.
 */
public final class ViewModelInitializer extends l_2 implements a_2 {
    public final ViewModelStoreOwner owner;

    public ViewModelInitializer(ViewModelStoreOwner viewModelOwner) {
        super(0);
        this.owner = viewModelOwner;
    }

    @Override // ci.a_2
    public final Object invoke() {
        // The view model is looked up by its Kotlin class, so the owner keeps a single
        // SettingViewModel instance.
        KClass kotlinClass = y_2.a(SettingViewModel.class);
        return AppHelpers.resolveKoinDependency(this.owner, null, kotlinClass, null);
    }
}
