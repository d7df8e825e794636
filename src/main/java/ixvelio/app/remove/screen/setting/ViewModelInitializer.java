package ixvelio.app.remove.screen.setting;

import androidx.lifecycle.y0_2;

import app.support.r_2;

import ci.a_2;

import di.e_2;
import di.l_2;
import di.y_2;

import settings.SettingViewModel;

/**
 * Supplies the SettingViewModel for the owner given at construction.
 */
public final class ViewModelInitializer extends l_2 implements a_2 {
    public final y0_2 owner;

    public ViewModelInitializer(y0_2 viewModelOwner) {
        super(0);
        this.owner = viewModelOwner;
    }

    @Override // ci.a_2
    public final Object invoke() {
        // The view model is looked up by its Kotlin class, so the owner keeps a single
        // SettingViewModel instance.
        e_2 kotlinClass = y_2.a(SettingViewModel.class);
        return r_2.k(this.owner, null, kotlinClass, null);
    }
}
