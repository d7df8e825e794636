/*
 * Dispatches a view click to one of several screens' handlers, chosen by the integer given at
 * construction along with the object that handler acts on. The constructor stores both values, and
 * onClick casts the target to the class its case expects. A type paired with the wrong target
 * therefore fails with a ClassCastException at click time, not when the listener is built. The
 * cases dismiss an error popup, forward an action to a view model, open the IronSource test suite,
 * go back from the editor, start saving a background-removed image, or log a share click and open
 * a share dialog from settings.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.w0_2;

import com.ironsource.mediationsdk.IronSource;

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.setting.SettingActivity;

import app.remoteconfig.RemoteConfigRepository;

import app.removebg.editor.DownloadEnhanceCallback;
import app.removebg.editor.SetBitmapFunction;

import databinding.RemoveBackgroundEditorBinding;
import analytics.Analytics;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Case selector. The values 0 to 4 each pick one handler, and every other value, negatives
     * included, falls through to the settings share case.
     */
    public final int type;
    /**
     * The object the chosen case casts and acts on. Its class must match the one that case
     * expects.
     */
    public final Object target;

    public ActionClickListener2(Object object, int i) {

        this.type = i;
        this.target = object;
    }

    // The type selects which screen's click handler runs for the target.
    @Override
    public final void onClick(View view) {

        switch (this.type) {
            case 0:
                // Case 0 is the one ErrorPopupDialog uses for its button, so the click closes that
                // popup.
                ErrorPopupDialog this_self = (ErrorPopupDialog) target;
                Intrinsics.checkNotNullParameter(this_self, "this$0");
                this_self.dismiss();
                return;
            case 1:
                AnimeResultActivity this_self2 = (AnimeResultActivity) target;
                Intrinsics.checkNotNullParameter(this_self2, "this$0");
                // Passes the fixed action code 4 to the view model's onAction; the view model
                // decides what that code does.
                this_self2.getViewModel().onAction(4);
                return;
            case 2:
                DeveloperActivity this_self3 = (DeveloperActivity) target;
                Intrinsics.checkNotNullParameter(this_self3, "this$0");
                IronSource.launchTestSuite(this_self3);
                return;
            case 3:
                EditorActivity this_self4 = (EditorActivity) target;
                Intrinsics.checkNotNullParameter(this_self4, "this$0");
                this_self4.onBackPressed();
                return;
            case 4:
                RemoveBackgroundMainEditorFragment this_self5 = (RemoveBackgroundMainEditorFragment) target;
                int i6 = RemoveBackgroundMainEditorFragment.INIT_STATE;
                Intrinsics.checkNotNullParameter(this_self5, "this$0");

                Bundle params = new Bundle();
                // The save click is logged before the branch, so it is recorded whether or not ads
                // are enabled.
                Analytics.getInstance().logEvent("REMOVEBG_RESULT_CLICK_SAVE", params);

                // The remote-config flag picks the save path: with ads on, a tier selection dialog
                // is shown; otherwise the bitmap is requested from the editor view at once.
                boolean isAdsEnabled = RemoteConfigRepository.isAdsEnabled();
                if (isAdsEnabled) {
                    androidx.fragment.app.FragmentManager childFragmentManager = this_self5.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    DownloadEnhanceCallback downloadCallback = new DownloadEnhanceCallback(this_self5);
                    TierSelectionDialogFragment fragment = new TierSelectionDialogFragment();
                    // BUNDLE_SERVICE tells the tier dialog which service it serves. The listener
                    // is assigned before show is called, so it is already set when the dialog
                    // starts.
                    fragment.setArguments(BundleKt.bundleOf(new Pair<>("BUNDLE_SERVICE", "remove_background")));
                    fragment.listener = downloadCallback;
                    fragment.show(childFragmentManager, "DownloadEnhanceImageFragment");
                } else {
                    RemoveBackgroundEditorBinding binding = this_self5.binding;
                    // The binding must be non-null here, so this click is only valid while the
                    // fragment's view exists; otherwise checkNotNull throws.
                    Intrinsics.checkNotNull(binding);
                    SetBitmapFunction setBitmap = new SetBitmapFunction(this_self5);
                    // The request is given a SetBitmapFunction bound to this fragment.
                    binding.editorView.requestBitmap(setBitmap);
                }
                return;
            default:
                // Default case: any type other than 0 to 4 expects a SettingActivity target.
                SettingActivity this_self6 = (SettingActivity) target;
                int i7 = SettingActivity.DEFAULT;
                Intrinsics.checkNotNullParameter(this_self6, "this$0");

                Bundle params2 = new Bundle();
                Analytics.getInstance().logEvent("SETTING_CLICK_SHARE", params2);
                // The share dialog is shown through the activity's own fragment manager under a
                // fixed tag.
                new ShareDialogFragment().show(this_self6.getSupportFragmentManager(), "ShareDialogFragment");
                return;
        }
    }
}
