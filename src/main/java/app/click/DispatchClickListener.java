/*
 * Third index-switched click dispatcher: onClick casts the stored target to the type its index
 * expects and runs one action. The actions include applying player parameters, dismissing a
 * dialog, saving an anime result, closing screens, opening a color picker and showing the rating
 * dialog. Indexes 0 to 5 have their own branches, and every other value casts to SettingActivity.
 */
package app.click;

import android.os.Bundle;
import android.view.View;

import app.anime.result.AnimeResultSaveAdCoroutine;
import app.dialog.ActionSelectDialog;
import app.dialog.RatingDialogFragment;
import app.remoteconfig.RemoteConfigRepository;

import media.a1_2;
import media.p0_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.setting.SettingActivity;
import analytics.Analytics;

// Shared click listener; the index picks which target and action handle the click.
public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public DispatchClickListener(Object target, int index){
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
    switch (index){
        case 0: {
            // New parameters are built from the current ones and applied only when owner.Q is
            // non-null; owner.M0.j[1] is then set to the auto label and owner.O0 dismissed.
            // Otherwise the click does nothing.
            final androidx.media3.ui.c_2 owner = ((androidx.media3.ui.c_2.a_2) this.target).this$0$;
            final p0_2 player = owner.Q;
            if (player != null) {
                final a1_2 parameters = player.P();
                owner.Q.l(parameters.a().b(1).g(1).a());
                final String autoLabel = owner.getResources().getString(R.string.exo_track_selection_auto);
                owner.M0.j[1] = autoLabel;
                owner.O0.dismiss();
            }
            break;
        }
        case 1: {
            final ActionSelectDialog actionSelectDialog = (ActionSelectDialog) this.target;
            // dismissAllowingStateLoss dismisses the dialog even after the host's state has been
            // saved.
            actionSelectDialog.dismissAllowingStateLoss();
            break;
        }
        case 2: {
            final AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.target;
            // With the remote flag off, saveWithAd runs at once. With it on,
            // AnimeResultSaveAdCoroutine is handed to the activity's lifecycleScope instead.
            if (!RemoteConfigRepository.isDownloadPopupEnabled()) {
                animeResultActivity.getViewModel().saveWithAd();
            } else {
                // launchWhenStarted suspends the block until the activity's lifecycle is at least
                // STARTED, and the lifecycle scope cancels it when the activity is destroyed.
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(animeResultActivity).launchWhenStarted((scope, continuation) -> new AnimeResultSaveAdCoroutine(animeResultActivity).save(continuation));
            }
            break;
        }
        case 3: {
            final DeveloperActivity developerActivity = (DeveloperActivity) this.target;
            developerActivity.finish();
            break;
        }
        case 4:
            // Delegates to the controller's static color-picker handler together with the clicked
            // view.
            BackgroundSelectionController.onColorPickerClick((BackgroundSelectionController) this.target, v);
            break;
        case 5: {
            final RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) this.target;
            removeBackgroundMainEditorFragment.onCloseClick();
            break;
        }
        default: {
            final SettingActivity settingActivity = (SettingActivity) this.target;
            Bundle bundle = new Bundle();
            // Each click logs the rate event and shows a new RatingDialogFragment instance under
            // the RatingDialogFragment tag.
            Analytics.getInstance().logEvent("SETTING_CLICK_RATE", bundle);
            new RatingDialogFragment().show(settingActivity.getSupportFragmentManager(), "RatingDialogFragment");
            break;
        }

    }

    }
}
