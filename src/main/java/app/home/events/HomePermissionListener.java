/*
 * Handles the result of a single permission request on the home screen. A permanent denial shows
 * the activity's permission popup, and an ordinary denial turns the add-photo button back from
 * state 2. A grant toggles the tools sheet: it hides the sheet if visible, and otherwise shows it,
 * animates it and logs the launch to Firebase. When a rationale would be shown, the request is
 * simply continued.
 */
package app.home.events;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.WeakHashMap;

import androidx.core.view.ViewPropertyAnimatorCompat;
import viewcompat.ViewCompatHelper;

import analytics.Analytics;
import app.device.AppUtils;
import app.ui.listeners.ToolsAnimation;
import app.ui.listeners.ToolsLayoutChangeListener;
import databinding.HomeBinding;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class HomePermissionListener implements PermissionListener {
  public final HomeActivity activity;

  public HomePermissionListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
    // A null response counts as not permanent, so it falls through to the button reset.
    boolean isPermanentlyDenied =
        permissionDeniedResponse != null && permissionDeniedResponse.isPermanentlyDenied();
    if (isPermanentlyDenied) {
      HomeActivity.showPermissionPopup(activity);
    } else {
      HomeBinding binding = activity.binding;
      RotationFloatingActionButton fab = binding.addPhotoButton;
      // Same reset as CollapseFabAction: only state 2 moves to 1 with a -45 degree turn, so
      // repeated denials do not keep rotating the button.
      if (fab.state == 2) {
        fab.state = 1;
        fab.rotateBy(-45.0F);
      }
    }
  }

  @Override
  public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
    HomeBinding binding = activity.binding;
    View toolsView = binding.toolsView;
    // A visible sheet is hidden and nothing is logged, so a second grant closes what the first one
    // opened.
    if (AppUtils.booleanOrFalse(toolsView.getVisibility() == View.VISIBLE)) {
      binding = activity.binding;
      binding.toolsView.hide();
      return;
    }
    binding = activity.binding;
    BottomSheetToolsView sheetView = binding.toolsView;
    sheetView.setVisibility(View.VISIBLE);
    WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewCompatHelper.animators;
    // The animation starts now only if the sheet is laid out with no layout pending; otherwise the
    // sheet is handed to a ToolsLayoutChangeListener instead.
    if (ViewCompatHelper.Layout.isLaidOut(sheetView) && !sheetView.isLayoutRequested()) {
      DecelerateInterpolator interpolator = ToolsAnimation.INTERPOLATOR;
      sheetView.sheetAnimator.start(null, true);
    } else {
      sheetView.addOnLayoutChangeListener(new ToolsLayoutChangeListener(sheetView));
    }

    Bundle fbBundle = new Bundle();
    // Logged only on the show path, after the sheet is made visible, with an empty Bundle.
    Analytics.getFirebase().a.b(null, "POPUP_SERVICE_SELECTOR_LAUNCH", fbBundle, false);
  }

  @Override
  public final void onPermissionRationaleShouldBeShown(
      PermissionRequest permissionRequest, final PermissionToken permissionToken) {
    if (permissionToken != null) {
      // No custom rationale is shown; the request is continued directly, and a null token is
      // skipped.
      permissionToken.continuePermissionRequest();
    }
  }
}
