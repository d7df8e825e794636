/*
 * Runs when the tutorial stub is inflated. It logs the tutorial view, binds five required child
 * views into a TutorialBinding2 kept on the activity, and sets click listeners on the add-photo
 * button, the overlay root and the action button. If any child lookup returns null, a
 * NullPointerException naming that view is thrown instead. The inflated root must be a
 * ConstraintLayout, because it is cast to one when the binding is built.
 */
package app.home.events;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.u71;

import analytics.Analytics;
import app.click.NavigationClickListener;
import app.dialog.ActionClickListener;
import app.ui.listeners.ButtonClickListener;
import databinding.TutorialBinding2;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {
  public final HomeActivity activity;

  public TutorialInflateListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onInflate(ViewStub stub, View inflated) {
    HomeActivity activity = this.activity;
    Bundle bundle = new Bundle();
    // Logged before any lookup, so the event is recorded even when binding then fails.
    Analytics.getFirebase().a.b(null, "TUTORIAL_VIEW_ADD_PHOTO_LAUNCH", bundle, false);
    // Tracks which child view is being bound, for the error message below
    int missingId = R.id.btnTutorialAction;
    // Lookups run in a fixed order and stop at the first null, so only that view's ID reaches the
    // message; for example, if line is null, tutorialAddPhoto and tvGuideline are never looked up.
    Button btnTutorialAction = (Button) oi0.d(R.id.btnTutorialAction, inflated);
    if (btnTutorialAction != null) {
      missingId = R.id.layoutHighlight;
      FrameLayout layoutHighlight = (FrameLayout) oi0.d(R.id.layoutHighlight, inflated);
      if (layoutHighlight != null) {
        missingId = R.id.line;
        ImageView line = (ImageView) oi0.d(R.id.line, inflated);
        if (line != null) {
          missingId = R.id.tutorialAddPhoto;
          RotationFloatingActionButton tutorialAddPhoto =
              (RotationFloatingActionButton) oi0.d(R.id.tutorialAddPhoto, inflated);
          if (tutorialAddPhoto != null) {
            missingId = R.id.tvGuideline;
            TextView tvGuideline = (TextView) oi0.d(R.id.tvGuideline, inflated);
            if (tvGuideline != null) {
              // The binding is stored first because the listener steps below read it back from
              // activity.tutorialBinding.
              activity.tutorialBinding = new TutorialBinding2((ConstraintLayout) inflated,
                  btnTutorialAction, layoutHighlight, line, tutorialAddPhoto, tvGuideline);
              // The three listeners carry the codes 4, 5 and 3, each along with the activity.
              tutorialAddPhoto.setOnClickListener(new ActionClickListener(activity, 4));
              TutorialBinding2 tutorialBinding = activity.tutorialBinding;
              if (tutorialBinding != null) {
                View overlayRoot = (ConstraintLayout) tutorialBinding.rootLayout;
                if (overlayRoot != null) {
                  overlayRoot.setOnClickListener(new ButtonClickListener(activity, 5));
                }
              }
              TutorialBinding2 tutorialBinding1 = activity.tutorialBinding;
              if (tutorialBinding1 != null) {
                View btnAction = (Button) tutorialBinding1.actionButton;
                if (btnAction != null) {
                  btnAction.setOnClickListener(new NavigationClickListener(activity, 3));
                }
              }
              // Called only on success, after the listeners are set, with the dimmed background
              // color and false.
              u71.c(activity, R.color.tutorial_dimmed_background, false);
              return;
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry form; for example, the name ends in
    // id/line when line was the missing view.
    String resourceName = inflated.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
