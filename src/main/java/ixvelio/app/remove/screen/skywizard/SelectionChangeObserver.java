/*
 * Links a Boolean-valued property of SkyBackgroundSelectionController to that controller's Epoxy
 * rebuild: the override of c asks the controller for a new model build. The controller creates one
 * with FALSE as the start value for its isLoading property.
 */
package ixvelio.app.remove.screen.skywizard;

import com.google.android.gms.internal.ads.fm_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SelectionChangeObserver extends fm_2 {
    public final SkyBackgroundSelectionController this$0;

    public SelectionChangeObserver(Boolean bool, SkyBackgroundSelectionController skyBackgroundSelectionController) {
        super(bool);
        this.this$0 = skyBackgroundSelectionController;
    }

    @Override
    public final void c(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.this$0.requestModelBuild();
    }
}
