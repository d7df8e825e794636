/*
 * Handles a tap on one of the enhance model buttons, fixed to a model index at construction. A tap
 * does nothing while no faces are detected or an enhancement is running; otherwise it makes the
 * tapped button the disabled one, logs the choice and hands the index to both the view model and
 * the faces controller.
 */
package app.enhance.ui;

import analytics.Analytics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.w0_2;

import java.util.Iterator;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;
import kotlin.jvm.internal.Intrinsics;

public final class ModelClickListener implements View.OnClickListener {
    public final int modelIndex;
    public final EnhanceImageActivity activity;

    public ModelClickListener(EnhanceImageActivity enhanceImageActivity, int modelIndex) {
        this.activity = enhanceImageActivity;
        this.modelIndex = modelIndex;
    }

    @Override
    public final void onClick(View view) {
        EnhanceImageActivity enhanceImageActivity = this.activity;
        Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
        // getValue() is cast without a null check, so faceDetection must already hold a result.
        if (!((EnhanceImageViewModel.FaceDetectionResult) enhanceImageActivity.getViewModel().faceDetection.getValue()).faces.isEmpty()) {
            if (((Boolean) enhanceImageActivity.getViewModel().isEnhancing.getValue()).booleanValue()) {
                return;
            }
            // Re-enabling every model button before disabling the tapped view leaves the current
            // choice as the one disabled button.
            Iterator it = enhanceImageActivity.modelButtons.iterator();
            while (it.hasNext()) {
                ((TextView) it.next()).setEnabled(true);
            }
            view.setEnabled(false);
            Bundle bundle = new Bundle();
            bundle.putAll(w0_2.a(new kotlin.Pair<>("model", Integer.valueOf(this.modelIndex))));
            Analytics.getInstance().logEvent("EDITOR_ENHANCE_CLICK_MODEL", bundle);
            enhanceImageActivity.getViewModel().selectModel(this.modelIndex);
            FacesController facesController = enhanceImageActivity.facesController;
            // facesController must be initialised before any tap; otherwise a Kotlin
            // uninitialised-property exception is thrown after the view model has already switched
            // model.
            if (facesController != null) {
                facesController.setSelectedModel(this.modelIndex);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("faceController");
                throw null;
            }
        }
    }
}
