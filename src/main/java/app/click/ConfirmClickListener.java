/*
 * Second index-switched click dispatcher: onClick casts the stored target to the type its index
 * expects and acts on it. Its branches apply player parameters, go to settings, share the app,
 * save from the editor or sky wizard, crop, toggle the watermark switch and more. Indexes 0 to 11
 * have their own branches, and every other value casts to SkyWizardActivity. Several branches log
 * an analytics event next to their action. The save branches choose between saving at once and
 * opening a tier dialog, based on a pro check or a remote-config flag.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import databinding.RemoveBackgroundEditorBinding;
import databinding.ActivitySettingBinding;
import app.dialog.PermissionDialog;
import app.dialog.ShareDialogFragment;
import app.dialog.TierSelectionDialogFragment;
import premium.popup.ContinueDialogFragment;
import app.remoteconfig.RemoteConfigRepository;
import app.removebg.editor.ProcessBitmapFunction;
import app.ui.IsProUserLambda;

import com.google.android.material.switchmaterial.SwitchMaterial;

import media.a1_2;
import media.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.OneTouchStateView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.setting.SettingActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardSelectionListener;
import analytics.Analytics;

// Shared click listener; the index picks which target and action handle the click.
public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * Object acted on; its runtime type must match what the branch for the index casts to.
     */
    public final Object target;
    /**
     * Chooses the branch; any value outside 0 to 11 runs the default branch.
     */
    public final int index;

    public ConfirmClickListener(Object target, int index){
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index){
            case 0: {
                // owner is read through the target's this$0$ field; while owner.Q is null the
                // click does nothing and the dialog stays open.
                final androidx.media3.ui.c_2 owner = ((androidx.media3.ui.c_2.i_2) this.target).this$0$;
                final p0_2 player = owner.Q;
                if (player != null) {
                    final a1_2 parameters = player.P();
                    // New parameters are built from the player's current ones via P().a() and
                    // passed to owner.Q.l, and only then is owner.O0 dismissed.
                    owner.Q.l(parameters.a().b(3).e().a());
                    owner.O0.dismiss();
                }
                break;
            }
            case 1: {
                final BottomSheetToolsView bottomSheetToolsView = (BottomSheetToolsView) this.target;
                bottomSheetToolsView.toggle();
                break;
            }
            case 2: {
                final PermissionDialog permissionDialog = (PermissionDialog) this.target;
                Bundle bundle = new Bundle();
                // The dialog is dismissed before onGoSetting runs, and the callback is skipped
                // when unset.
                Analytics.getInstance().logEvent("POPUP_PERMISSION_CLICK_GO_SETTING", bundle);
                permissionDialog.dismiss();
                final Function0<Unit> onGoSetting = permissionDialog.onGoSetting;
                if (onGoSetting != null) {
                    onGoSetting.invoke();
                }
                break;
            }
            case 3: {
                final ShareDialogFragment shareDialogFragment = (ShareDialogFragment) this.target;
                Intent intent = new Intent();
                // Builds a plain-text ACTION_SEND intent whose text is the sharing message
                // formatted with the app's store URL, and shows it through a chooser with no
                // title.
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT",
                        shareDialogFragment.getString(R.string.popup_sharing_message, "https://play.google.com/store/apps/details?id=ixvelio.app.remove"));
                intent.setType("text/plain");
                shareDialogFragment.startActivity(Intent.createChooser(intent, null));
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("POPUP_SHARE_APP_CLICK_SHARE", bundle);
                final Function0<Unit> onShared = shareDialogFragment.onShared;
                if (onShared != null) {
                    onShared.invoke();
                }
                // submitted_sharing is stored as true once the chooser has been started, whether
                // or not anything is sent; apply writes the preference asynchronously.
                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                        .putBoolean("submitted_sharing", true).apply();
                // dismissAllowingStateLoss lets the dismissal go through even after the host's
                // state has been saved.
                shareDialogFragment.dismissAllowingStateLoss();
                break;
            }
            case 4: {
                final AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.target;
                // Same view-model call as ActionClickListener's AnimeResultActivity branch, but
                // with option 2.
                animeResultActivity.getViewModel().selectOption(2);
                break;
            }
            case 5: {
                final OneTouchStateView oneTouchStateView = (OneTouchStateView) this.target;
                // Invokes the view's onRetry callback when set; otherwise nothing happens.
                final Function0<Unit> onRedoClick = oneTouchStateView.onRetry;
                if (onRedoClick != null) {
                    onRedoClick.invoke();
                }
                break;
            }
            case 6: {
                final EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                enhanceImageActivity.onBackPressed();
                break;
            }
            case 7: {
                final EditorActivity editorActivity = (EditorActivity) this.target;
                // The Boolean returned by h_2.h for a new IsProUserLambda chooses between
                // downloading directly and opening the tier selection dialog with the editor
                // source.
                if ((Boolean) kotlinx.coroutines.h_2.h(new IsProUserLambda(null))) {
                    editorActivity.downloadImage();
                } else {
                    TierSelectionDialogFragment.Companion.newInstance("editor")
                            .show(editorActivity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                }
                Bundle bundle = new Bundle();
                // The save event is logged on both paths, after the download or the dialog has
                // been started.
                Analytics.getInstance().logEvent("LOCAL_EDITOR_CLICK_SAVE", bundle);
                break;
            }
            case 8: {
                final ImagePickerActivity imagePickerActivity= (ImagePickerActivity) this.target;
                // Always hides the album panel, unlike the toggle in ActionClickListener.
                imagePickerActivity.setAlbumLayoutVisible(false);
                break;
            }
            case 9: {
                final ContinueDialogFragment continueDialogFragment= (ContinueDialogFragment) this.target;
                // The host activity is finished first, and the back event is logged afterwards in
                // the same click.
                continueDialogFragment.requireActivity().finish();
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("PREMIUM_PLAN_CLICK_BACK", bundle);
                break;
            }
            case 10: {
                final RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment= (RemoveBackgroundMainEditorFragment) this.target;
                final RemoveBackgroundEditorBinding binding = removeBackgroundMainEditorFragment.binding;
                final ProcessBitmapFunction processBitmapFunction = new ProcessBitmapFunction(removeBackgroundMainEditorFragment);
                // The editor view is asked for its bitmap with ProcessBitmapFunction as receiver;
                // the crop event is logged as soon as that call returns.
                binding.editorView.requestBitmap(processBitmapFunction);
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("REMOVEBG_RESULT_CLICK_CROP", bundle);
                break;
            }

            case 11: {
                final SettingActivity settingActivity= (SettingActivity) this.target;
                final ActivitySettingBinding binding = settingActivity.binding;
                final SwitchMaterial settingSwitch = binding.switchWatermark;
                // Flips the watermark switch; setChecked notifies the switch's checked-change
                // listener, if one is set.
                settingSwitch.setChecked(!settingSwitch.isChecked());
                break;
            }
            default: {
                final SkyWizardActivity skyWizardActivity= (SkyWizardActivity) this.target;
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("SKY_EDITOR_CLICK_SAVE", bundle);
                // The save event is logged before the remote flag chooses between the tier dialog
                // and an immediate save.
                if (RemoteConfigRepository.isDownloadPopupEnabled()) {
                    final FragmentManager fragmentManager = skyWizardActivity.getSupportFragmentManager();
                    final SkyWizardSelectionListener listener = new SkyWizardSelectionListener(skyWizardActivity);
                    final TierSelectionDialogFragment dialog = TierSelectionDialogFragment.Companion.newInstance("sky_wizard");
                    // The SkyWizardSelectionListener is set on the dialog before show, and the
                    // editor save branch uses the same fragment tag.
                    dialog.listener = listener;
                    dialog.show(fragmentManager, "DownloadEnhanceImageFragment");
                } else {
                    // With the flag off, the save is requested straight from the view model and no
                    // dialog is shown.
                    skyWizardActivity.getViewModel().requestSave();
                }
                break;
            }

        }

    }

}
