/*
 * Dispatches a click to one of ten branches chosen by actionId: ids 0 to 8 each have a case, and
 * every other value reaches the default, which expects a SkyWizardActivity. Each branch casts
 * target to its own screen or dialog type. The branches close dialogs, go back, select an action,
 * restore an image or open the terms page. For the enhance screen, one branch logs what is being
 * saved, then saves it directly or shows tier selection. The whole switch sits in a try whose
 * catch hands any Throwable to sneakyThrow, so a checked exception raised inside leaves onClick
 * even though onClick declares none.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.datastore.preferences.protobuf.k_2;
import androidx.lifecycle.w0_2;

import analytics.Analytics;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import app.enhance.ui.EnhanceImageViewModel;
import format.Transforms;
import premium.popup.ContinueDialogFragment;
import app.ui.IsProUserLambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.h_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it picks the branch on every click.
     */
    public final int actionId;
    /**
     * Must have the runtime type that the branch for actionId casts it to.
     */
    public final Object target;

    public NavClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override public final void onClick(View v) {
        // The try covers every branch, so a failure anywhere in the switch reaches the rethrow
        // below.
        try {
            Object localThis = target;
            switch (actionId) {
                case 0: {
                    RatingDialogFragment this$0 = ((RatingDialogFragment) localThis);
                    int i = RatingDialogFragment.NO_RATING;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Bundle bundle = new Bundle();
                    Analytics.getInstance().logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle);
                    // Closing here dismisses the dialog directly, where ActionClickListener3's id
                    // 0 calls an exit listener instead.
                    this$0.dismiss();
                    return;
                }
                case 1: {
                    ShareDialogFragment this$02 = ((ShareDialogFragment) localThis);
                    int i2 = ShareDialogFragment.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    Bundle bundle2 = new Bundle();
                    Analytics.getInstance().logEvent("POPUP_SHARE_APP_CLICK_CLOSE", bundle2);
                    // Logs its own close event, then dismisses the share dialog.
                    this$02.dismiss();
                    return;
                }
                case 2: {
                    AnimeResultActivity this$03 = ((AnimeResultActivity) localThis);
                    int i3 = AnimeResultActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    // selectAction always receives the fixed index 3, and no event is logged for
                    // this click.
                    this$03.getViewModel().selectAction(3);
                    return;
                }
                case 3: {
                    RemoveObjectActivity this$04 = ((RemoveObjectActivity) localThis);
                    int i4 = RemoveObjectActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                    String sessionId = this$04.getSessionId();
                    Bundle bundle3 = k_2.b();
                    // A null session id is logged as an empty string, and the back event is logged
                    // before back handling runs.
                    bundle3.putString("session_id", sessionId == null ? "" : sessionId);
                    Analytics.getInstance().logEvent("EDITOR_CLICK_BACK", bundle3);
                    this$04.onBackPressed();
                    return;
                }
                case 4: {
                    EnhanceImageActivity this$05 = ((EnhanceImageActivity) localThis);
                    int i5 = EnhanceImageActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this$05, "this$0");
                    Bundle bundle4 = new Bundle();
                    Analytics.getInstance().logEvent("EDITOR_ENHANCE_CLICK_SAVE", bundle4);
                    EnhanceImageViewModel.EnhanceImageState enhanceImageState = this$05.getViewModel().state;
                    // The event depends on the view model's state. A saved image reports its
                    // selected faces, and a single-face state reports that face and model. Any
                    // other state logs nothing here, but the save-or-tier step below still runs in
                    // every case.
                    if (enhanceImageState instanceof EnhanceImageViewModel.EnhanceImageState.EnhanceImageSavedState) {
                        List<EnhanceImageViewModel.FaceModel> value = ((EnhanceImageViewModel.UiState) this$05.getViewModel().uiState.getValue()).getFaces();
                        ArrayList arrayList = new ArrayList();
                        // Only faces with selected set are kept.
                        for (Object obj : value) {
                            if (((EnhanceImageViewModel.FaceModel) obj).selected) {
                                arrayList.add(obj);
                            }
                        }
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            EnhanceImageViewModel.FaceModel faceModel = (EnhanceImageViewModel.FaceModel) it2.next();
                            Integer num = faceModel.id;
                            Integer num2 = this$05.getViewModel().selectedModel;
                            // Each kept face becomes a pair of its id and the current
                            // selectedModel, so every pair shares one model value. For example,
                            // face 4 selected and face 7 not, with selectedModel 2, give the
                            // single pair (4, 2).
                            arrayList2.add(new Pair<>(num, num2));
                        }
                        List list = CollectionsKt.toList(arrayList2);
                        Bundle bundle5 = new Bundle();
                        // The pairs are joined into a bracketed, comma-separated list, each one
                        // rendered by Transforms.FACE_MODEL. The limit of -1 means no limit, so
                        // the "..." marker never appears.
                        bundle5.putAll(w0_2.a(new Pair<>("face_models", CollectionsKt.joinToString(list, ",", "[", "]", -1, "...", Transforms.FACE_MODEL))));
                        Analytics.getInstance().logEvent("EDITOR_ENHANCE_SAVE_IMAGE", bundle5);
                    } else if (enhanceImageState instanceof EnhanceImageViewModel.EnhanceImageState.EnhanceImageFaceState) {
                        // For a single face, the state's faceId and the selectedModel are logged
                        // as integers.
                        int i6 = ((EnhanceImageViewModel.EnhanceImageState.EnhanceImageFaceState) enhanceImageState).faceId;
                        int i7 = this$05.getViewModel().selectedModel;
                        Bundle bundle6 = new Bundle();
                        bundle6.putAll(w0_2.a(new Pair<>("face_id", Integer.valueOf(i6)), new Pair<>("model", Integer.valueOf(i7))));
                        Analytics.getInstance().logEvent("EDITOR_ENHANCE_SAVE_FACE", bundle6);
                    }
                    // When the IsProUserLambda result is true, the image is saved at once.
                    // Otherwise the tier selection dialog for the enhance_image service is shown
                    // under the tag DownloadEnhanceImageFragment, and no save is started here.
                    if (((Boolean) h_2.h(new IsProUserLambda(null))).booleanValue()) {
                        this$05.getViewModel().saveImage();
                        return;
                    }
                    int i8 = TierSelectionDialogFragment.DEFAULT_ID;
                    TierSelectionDialogFragment.Factory.newInstance("enhance_image").show(this$05.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                    return;
                }
                case 5: {
                    ImagePickerActivity this$06 = ((ImagePickerActivity) localThis);
                    int i9 = ImagePickerActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this$06, "this$0");
                    this$06.onBackPressed();
                    return;
                }
                case 6: {
                    ContinueDialogFragment this$07 = ((ContinueDialogFragment) localThis);
                    int i10 = ContinueDialogFragment.DEFAULT_PAGE;
                    Intrinsics.checkNotNullParameter(this$07, "this$0");
                    // dismissAllowingStateLoss lets the dialog close even after its host has saved
                    // instance state, where a plain dismiss would throw.
                    this$07.dismissAllowingStateLoss();
                    return;
                }
                case 7: {
                    RestorationActivity this$08 = ((RestorationActivity) localThis);
                    int i11 = RestorationActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this$08, "this$0");
                    // Restoration starts straight from the view model, with no analytics event for
                    // this button.
                    this$08.getViewModel().restore();
                    return;
                }
                case 8: {
                    SettingActivity this$09 = ((SettingActivity) localThis);
                    int i12 = SettingActivity.DEFAULT;
                    Intrinsics.checkNotNullParameter(this$09, "this$0");
                    Bundle bundle7 = new Bundle();
                    Analytics.getInstance().logEvent("SETTING_CLICK_TOS", bundle7);
                    // The terms address comes from the terms_of_service_url resource and is opened
                    // with a VIEW intent.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this$09.getString(R.string.terms_of_service_url)));
                    // A failure to start the activity, such as no app able to handle the intent,
                    // is swallowed, so the click then only logs the event.
                    try {
                        this$09.startActivity(intent);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                default: {
                    SkyWizardActivity this$010 = ((SkyWizardActivity) localThis);
                    int i13 = SkyWizardActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this$010, "this$0");
                    // The default branch covers every id outside 0 to 8 and just goes back.
                    this$010.onBackPressed();
                    return;
                }
            }
        } catch (Throwable t) {
            // The outer throw is never reached because sneakyThrow throws itself. It only lets
            // this statement end the method, and the original Throwable propagates unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as from the blocking call) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at run time, so t is thrown as is whatever its actual type.
        throw (T) t;
    }
}
