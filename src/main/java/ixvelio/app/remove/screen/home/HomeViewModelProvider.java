package ixvelio.app.remove.screen.home;

import androidx.lifecycle.ViewModelStoreOwner;

import app.support.AppHelpers;

import app.functions.NoArgFunction;

import kotlin.reflect.KClass;
import app.jvm.LambdaBase;
import app.jvm.ReflectionFactory;

import app.home.events.HomeViewModel;

/**
 * Resolves HomeViewModel through Koin, scoped to owner, each time invoke is called.
 */
public final class HomeViewModelProvider extends LambdaBase implements NoArgFunction {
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
