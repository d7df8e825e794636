package listeners;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.enhance.FacesController;

import models.AdditionalFaceEpoxyModel;
import models.AdditionalFaceEpoxyModel_;

/**
 * Click on the whole-image entry of the enhance face list. kind is the entry's list kind (the
 * face list passes 6); it does not change what the click does.
 */
public final class IndexedModelClickListener implements OnModelClickListener<AdditionalFaceEpoxyModel_, AdditionalFaceEpoxyModel.Holder> {
    public final FacesController controller;
    public final int kind;

    public IndexedModelClickListener(FacesController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(AdditionalFaceEpoxyModel_ model, AdditionalFaceEpoxyModel.Holder holder, View clickedView, int position) {
        FacesController.handleImageClick(controller, model, holder, clickedView, position);
    }
}
