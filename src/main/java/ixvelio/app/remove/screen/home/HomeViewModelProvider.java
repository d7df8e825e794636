/*
 * Supplies HomeActivity's lazy view model: invoke asks AppHelpers.resolveKoinDependency for a
 * HomeViewModel for the stored owner, using the Kotlin class as the key.
 */
package ixvelio.app.remove.screen.home;

import androidx.lifecycle.ViewModelStoreOwner;

import app.support.AppHelpers;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import app.jvm.ReflectionFactory;

import app.home.events.HomeViewModel;

public final class HomeViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public HomeViewModelProvider(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = ReflectionFactory.getKotlinClass(HomeViewModel.class);
        return AppHelpers.resolveKoinDependency(this.owner, null, viewModelClass, null);
    }
}
