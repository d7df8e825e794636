package ixvelio.app.remove.screen.home;

import androidx.lifecycle.y0_2;

import app.support.AppHelpers;

import app.functions.NoArgFunction;

import app.jvm.KotlinClassRef;
import app.jvm.LambdaBase;
import app.jvm.ReflectionFactory;

import app.home.events.HomeViewModel;

/**
 * Resolves HomeViewModel through Koin, scoped to owner, each time invoke is called.
 */
public final class HomeViewModelProvider extends LambdaBase implements NoArgFunction {
    public final y0_2 owner;

    public HomeViewModelProvider(y0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KotlinClassRef viewModelClass = ReflectionFactory.getKotlinClass(HomeViewModel.class);
        return AppHelpers.resolveKoinDependency(this.owner, null, viewModelClass, null);
    }
}
