/*
 * Passes a click on a detected face in the enhance face list to FacesController's static face
 * handler.
 */
package listeners;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.enhance.FacesController;

import models.AdditionalFaceEpoxyModel;
import models.AdditionalFaceEpoxyModel_;

/**
 * Click on a detected face of the enhance face list.
 */
public final class FaceModelClickListener implements OnModelClickListener<AdditionalFaceEpoxyModel_, AdditionalFaceEpoxyModel.Holder> {
    public final FacesController controller;

    public FaceModelClickListener(FacesController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(AdditionalFaceEpoxyModel_ model, AdditionalFaceEpoxyModel.Holder holder, View clickedView, int position) {
        // Sends along the controller it was built with and the click's model, holder, view and
        // position.
        FacesController.handleFaceClick(controller, model, holder, clickedView, position);
    }
}
