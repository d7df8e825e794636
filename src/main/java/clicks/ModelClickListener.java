/*
 * Routes an Epoxy click to a handler chosen by kind, with target as that handler's owner. The
 * casts at dispatch assume target, model and parent view have the types that kind expects; a
 * mismatch throws ClassCastException.
 */
package clicks;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.skywizard.SkyBackgroundItemView;
import ixvelio.app.remove.screen.skywizard.SkyBackgroundItemViewModel;
import ixvelio.app.remove.screen.skywizard.SkyBackgroundSelectionController;

/**
 * Epoxy click on a list model, told apart by kind: 3 is a sky card, handed to its selection
 * controller.
 */
public final class ModelClickListener implements OnModelClickListener {
    public final Object target;
    public final int kind;

    public ModelClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        switch (this.kind) {
            case 3:
                SkyBackgroundSelectionController.handleItemClick((SkyBackgroundSelectionController) this.target,
                        (SkyBackgroundItemViewModel) model, (SkyBackgroundItemView) parentView, clickedView, position);
                return;
            // Any other kind drops the click silently, so a new kind needs its own case here.
            default:
                return;
        }
    }
}
