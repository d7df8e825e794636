/*
 * Routes a button click to one of nine actions chosen by kind, casting target to the class that
 * kind expects. Any kind outside 0 to 7 runs the default, which treats target as a
 * RestorationActivity. Kind 0 wraps a plain Kotlin callback, and SnackMessageView uses it for its
 * close button. The other branches close tutorials, set a rating, submit a tier choice or a
 * purchase, start a crop, or select a restoration option. Several of them log an analytics event
 * along the way.
 */
package app.ui.listeners;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.datastore.preferences.protobuf.k_2;
import androidx.lifecycle.w0_2;

import com.google.android.gms.internal.ads.ua_2;

import analytics.Analytics;
import model.Product;
import databinding.FragmentCropBinding;
import app.dialog.ImageQualityDialog;
import app.dialog.RatingDialogFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.h_2;
import ixvelio.app.remove.screen.premium.PremiumPlanAdapter;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.crop.CropBitmapTask;
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;
import ixvelio.app.remove.screen.removebg.crop.CropViewModel;
import ixvelio.app.remove.screen.restore.RestorationActivity;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Branch selector, fixed at construction and read once per click.
     */
    public final int kind;
    public final Object target;

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Runs the callback and nothing else. Any dismissal is left to the callback.
                final Function0 onClose = (Function0) target;
                onClose.invoke();
                return;
            case 1:
                final ImageQualityDialog imageQualityDialog = (ImageQualityDialog) target;
                // The session id comes from a delegated property, and a null value is logged as an
                // empty string.
                String str = (String) imageQualityDialog.sessionId$delegate.getValue();
                Bundle tierBundle = k_2.b();
                tierBundle.putString("session_id", str == null ? "" : str);
                // The tap is logged as choosing the standard tier for the remove_object service.
                tierBundle.putAll(w0_2.a(
                        new Pair<>("tier", "standard"),
                        new Pair<>("service_mode", "remove_object")
                ));
                Analytics.getInstance().client.logEvent(null, "POPUP_SELECT_TIER_TAP", tierBundle, false);
                // The upgrade callback, if one is set, runs before the dialog is dismissed. The
                // dismiss happens even when no callback is set.
                Function0<Unit> onUpgradeListener = imageQualityDialog.onUpgradeListener;
                if (onUpgradeListener != null) {
                    onUpgradeListener.invoke();
                }
                imageQualityDialog.dismiss();
                return;
            case 2:
                final RatingDialogFragment ratingDialog = (RatingDialogFragment) target;
                // Records the highest rating, 5.
                ratingDialog.setRating(5);
                return;
            case 3:
                RemoveObjectActivity removeActivity = (RemoveObjectActivity) target;
                removeActivity.inflateTutorial(null);
                return;
            case 4:
                final EnhanceImageActivity enhanceActivity = (EnhanceImageActivity) target;
                // The spotlight overlay is hidden before its click is logged.
                enhanceActivity.hideTutorialOverlay();
                Bundle spotlightBundle = new Bundle();
                Analytics.getInstance().client.logEvent(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", spotlightBundle, false);
                return;
            case 5:
                final HomeActivity homeActivity = (HomeActivity) target;
                Bundle dismissBundle = new Bundle();
                Analytics.getInstance().client.logEvent(null, "TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", dismissBundle, false);
                // The dismiss is logged first, then the tutorial is hidden, marked as shown, and
                // its state reloaded, in that order.
                homeActivity.hideTutorial();
                homeActivity.getViewModel().markTutorialShown();
                homeActivity.getViewModel().loadTutorialState();
                return;
            case 6:
                PremiumPlanActivity premiumActivity = (PremiumPlanActivity) target;
                PremiumPlanAdapter adapter = premiumActivity.getAdapter();
                // If the adapter has no selected product, the click neither logs nor starts a
                // purchase.
                Product product = adapter.selectedProduct;
                if (product != null) {
                    String productId = product.getId();
                    Bundle subscribeBundle = new Bundle();
                    subscribeBundle.putAll(w0_2.a(new Pair<>("product_id", productId)));
                    Analytics.getInstance().client.logEvent(null, "PREMIUM_PLAN_CLICK_SUBSCRIBE", subscribeBundle, false);
                    premiumActivity.getViewModel().purchase(premiumActivity, product);
                    return;
                }
                return;
            case 7:
                final CropImageFragment cropFragment = (CropImageFragment) target;
                FragmentCropBinding cropBinding = cropFragment.binding;
                // The crop rectangle is read at click time and passed, with the view model, to a
                // CropBitmapTask. The done event is logged right after the task is handed off.
                Rect cropRect = cropBinding.cropImageView.getCropRect();
                CropViewModel cropViewModel = cropFragment.getViewModel();
                h_2.g(ua_2.g(cropViewModel), null, 0, new CropBitmapTask(cropRect, cropViewModel, null), 3);
                Bundle cropBundle = new Bundle();
                Analytics.getInstance().client.logEvent(null, "REMOVEBG_RESULT_CROP_CLICK_DONE", cropBundle, false);
                return;
            default:
                // Kinds outside 0 to 7 land here and select option 3 on the restoration view
                // model.
                RestorationActivity restorationActivity = (RestorationActivity) target;
                restorationActivity.getViewModel().selectOption(3);
                return;
        }
    }
}
