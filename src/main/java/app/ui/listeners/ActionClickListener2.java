/*
 * Dispatches a single View click to one of twelve screen-specific actions. The integer type, fixed
 * at construction, picks the action, and target is cast to whatever class that action expects.
 * Types 0 to 10 each have their own case, and any other value falls to default, which treats
 * target as a SettingActivity. Several branches log an analytics event before acting. Every branch
 * that opens PremiumPlanActivity passes a source string and enable_popup false. Calls share no
 * state, since onClick only reads the two final fields.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.datastore.preferences.protobuf.k_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.w0_2;

import com.google.android.gms.internal.ads.ua_2;

import analytics.Analytics;
import app.base.BaseActivity;
import app.remoteconfig.RemoteConfigRepository;
import databinding.EnhanceActivityBinding;
import app.dialog.CommonDialogFragment;
import app.dialog.TierSelectionDialogFragment;
import app.dialog.RatingDialogFragment;
import app.dialog.SelectionListener;
import app.remove.editor.RevertCancelAction;
import app.remove.editor.RevertConfirmAction;
import kotlin.Pair;
import kotlinx.coroutines.h_2;
import premium.popup.ContinueDialogFragment;
import ixvelio.app.remove.screen.premium.PremiumPlanViewModel;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.photoeditor.text.input.TextColorEpoxyController;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundPremiumListener;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

// Click handler shared by several screens; type selects which action runs on target.
public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. If target's runtime class does not match what that branch
     * casts to, the click throws ClassCastException.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. Its class must match the type; for example, type 10 needs
     * a RestorationActivity and type 5 an EnhanceImageActivity.
     */
    public final Object target;

    public ActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                final RotationFloatingActionButton button = (RotationFloatingActionButton) this.target;
                // Clicks that arrive while the button is still rotating are dropped entirely,
                // including the forwarded callback.
                if (!button.rotating) {
                    // State toggles between 1 and 2. From 1 it rotates by +45 degrees and becomes
                    // 2; from 2 or any other value it rotates by -45 degrees and becomes 1.
                    if (button.state == 1) {
                        button.state = 2;
                        button.rotateBy(45.0f);
                    } else {
                        button.state = 1;
                        button.rotateBy(-45.0f);
                    }
                    // The button's own listener receives the click after the state flip, so it
                    // sees the new state.
                    View.OnClickListener onClickListener = button.onClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(button);
                    }
                }
                return;
            case 1:
                final RatingDialogFragment ratingDialog = (RatingDialogFragment) this.target;
                // Records the lowest rating, 1.
                ratingDialog.setRating(1);
                return;
            case 2:
                CommonDialogFragment commonDialog = (CommonDialogFragment) this.target;
                SelectionListener secondaryAction = commonDialog.secondaryAction;
                // With no secondary action set, the click does nothing, and the dialog is not
                // dismissed here.
                if (secondaryAction != null) {
                    secondaryAction.onClick(commonDialog.getDialog());
                    return;
                }
                return;
            case 3:
                AnimeResultActivity animeActivity = (AnimeResultActivity) this.target;
                animeActivity.getViewModel().selectOption(1);
                return;
            case 4:
                RemoveObjectActivity removeActivity = (RemoveObjectActivity) this.target;
                String sessionId = removeActivity.getSessionId();
                Bundle revertBundle = k_2.b();
                // A null session id is logged as an empty string, so the bundle always carries the
                // session_id key.
                if (sessionId == null) {
                    sessionId = "";
                }
                revertBundle.putString("session_id", sessionId);
                Analytics.getInstance().client.logEvent(null, "EDITOR_CLICK_REVERT", revertBundle, false);
                // The revert confirmation appears only when the edit history has entries. With an
                // empty history, only the click event is logged.
                if (!removeActivity.getViewModel().editHistory.isEmpty()) {
                    // The session id is read again for the popup-launch event, which gets its own
                    // bundle under the same null-to-empty rule.
                    String popupSessionId = removeActivity.getSessionId();
                    Bundle popupBundle = k_2.b();
                    popupBundle.putString("session_id", popupSessionId != null ? popupSessionId : "");
                    Analytics.getInstance().client.logEvent(null, "POPUP_REVERT_LAUNCH", popupBundle, false);
                    String title = removeActivity.getString(R.string.popup_revert_title);
                    String body = removeActivity.getString(R.string.popup_revert_body);
                    String buttonText = removeActivity.getString(R.string.popup_revert_button);
                    // The confirm and cancel actions each keep a reference to the activity, so the
                    // dialog's buttons act on this editor screen.
                    app.common.DialogUtils.showConfirmDialog(removeActivity, title, body, buttonText, new RevertConfirmAction(removeActivity), new RevertCancelAction(removeActivity), 4);
                    return;
                }
                return;
            case 5:
                EnhanceImageActivity enhanceActivity = (EnhanceImageActivity) this.target;
                EnhanceActivityBinding enhanceActivityBinding = enhanceActivity.binding;
                View vUnlockPro = enhanceActivityBinding.vUnlockPro;
                // The unlock-pro view is hidden before the premium screen opens. That screen is
                // started through the activity's premiumLauncher rather than startActivity, unlike
                // the home and settings branches.
                vUnlockPro.setVisibility(View.GONE);
                Intent enhanceIntent = new Intent(enhanceActivity, PremiumPlanActivity.class);
                enhanceIntent.putExtra("source", "image_enhance_more_face_detected");
                enhanceIntent.putExtra("enable_popup", false);
                enhanceActivity.premiumLauncher.launch(enhanceIntent);
                return;
            case 6:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intent homeIntent = new Intent(homeActivity, PremiumPlanActivity.class);
                homeIntent.putExtra("source", "home_pro_icon");
                homeIntent.putExtra("enable_popup", false);
                // The plan screen is started first and the click is logged afterwards, with an
                // empty bundle.
                homeActivity.startActivity(homeIntent);
                Bundle homeBundle = new Bundle();
                Analytics.getInstance().client.logEvent(null, "HOMEPAGE_CLICK_PRO_BUTTON", homeBundle, false);
                return;
            case 7:
                // Delegates to the controller's static picker handler, passing the clicked view
                // along.
                TextColorEpoxyController.onPickerClick((TextColorEpoxyController) this.target, view);
                return;
            case 8:
                ContinueDialogFragment continueDialog = (ContinueDialogFragment) this.target;
                Bundle restoreBundle = new Bundle();
                // The restore click is logged before the view model is asked to restore purchases.
                Analytics.getInstance().client.logEvent(null, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", restoreBundle, false);
                PremiumPlanViewModel premiumViewModel = continueDialog.getViewModel();
                premiumViewModel.restorePurchase();
                return;
            case 9:
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) this.target;
                Bundle saveBundle = new Bundle();
                Analytics.getInstance().client.logEvent(null, "REMOVEBG_EDITBG_CLICK_SAVE", saveBundle, false);
                // When ads are enabled, saving goes through a tier selection dialog instead. The
                // dialog is shown in the child fragment manager with remove_background as its
                // service argument and a listener bound to this fragment. Otherwise the view model
                // saves directly.
                if (RemoteConfigRepository.isAdsEnabled()) {
                    FragmentManager fragmentManager = editBackgroundFragment.getChildFragmentManager();
                    EditBackgroundPremiumListener listener = new EditBackgroundPremiumListener(editBackgroundFragment);
                    TierSelectionDialogFragment downloadFragment = new TierSelectionDialogFragment();
                    downloadFragment.setArguments(w0_2.a(new Pair<>("BUNDLE_SERVICE", "remove_background")));
                    downloadFragment.listener = listener;
                    downloadFragment.show(fragmentManager, "DownloadEnhanceImageFragment");
                    return;
                }
                editBackgroundFragment.getViewModel().save();
                return;
            case 10:
                RestorationActivity restorationActivity = (RestorationActivity) this.target;
                // Treats the click as a back press on the restoration screen.
                restorationActivity.onBackPressed();
                return;
            default:
                // Every type other than 0 to 10, including negative values, lands here, so target
                // must be a SettingActivity.
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intent settingIntent = new Intent(settingActivity, PremiumPlanActivity.class);
                settingIntent.putExtra("source", "setting_premium_plan");
                settingIntent.putExtra("enable_popup", false);
                settingActivity.startActivity(settingIntent);
                return;
        }
    }
}
