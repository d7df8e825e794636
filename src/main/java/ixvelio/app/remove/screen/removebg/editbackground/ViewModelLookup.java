/*
 * Supplies EditBackgroundFragment's view model when the fragment's lazy is first read. invoke
 * passes the stored owner and the EditBackgroundViewModel class reference to
 * AppHelpers.resolveKoinDependency, with null for the two other arguments, and returns the result.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import runtime.ClassRefs;
import kotlin.jvm.internal.Lambda;
import app.support.AppHelpers;

public final class ViewModelLookup extends Lambda implements Function0 {

    public final ViewModelStoreOwner owner;

    public ViewModelLookup(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = ClassRefs.of(EditBackgroundViewModel.class);
        return AppHelpers.resolveKoinDependency(this.owner, null, viewModelClass, null);
    }
}
