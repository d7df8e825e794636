package ixvelio.app.remove.screen.removebg.editbackground;

import androidx.lifecycle.y0_2;

import functions.NoArgFunction;
import runtime.ClassRef;
import runtime.ClassRefs;
import runtime.LambdaBase;
import app.support.AppHelpers;

public final class ViewModelLookup extends LambdaBase implements NoArgFunction {

    public final y0_2 owner;

    public ViewModelLookup(y0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Looks EditBackgroundViewModel up through Koin by class, for the owner given at
        // construction. The other arguments stay null.
        ClassRef viewModelClass = ClassRefs.of(EditBackgroundViewModel.class);
        return AppHelpers.resolveKoinDependency(this.owner, null, viewModelClass, null);
    }
}
