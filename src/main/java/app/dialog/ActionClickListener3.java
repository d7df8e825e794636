/*
 * Dispatches a click to one of ten branches, chosen by the integer actionId fixed at construction:
 * ids 0 to 8 have their own cases, and every other value falls to the default. Each branch casts
 * target to the screen or dialog type it expects, so an id paired with the wrong target type fails
 * with a ClassCastException. Most branches log a named analytics event and then call into that
 * target. The actions are closing dialogs, going back, undoing strokes or edits, zooming,
 * requesting storage permission, closing crop, switching images, or opening the FAQ page.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.w0_2;

import com.google.android.gms.internal.ads.ua_2;
import com.karumi.dexter.Dexter;

import java.util.AbstractCollection;
import java.util.Stack;

import analytics.Analytics;
import kotlin.Pair;
import kotlin.Unit;
import databinding.DrawingViewBinding;
import databinding.EnhanceActivityBinding;
import databinding.RemoveObjectBinding;
import app.remove.editor.RemoveObjectViewModel;
import app.remove.editor.UndoChangeCoroutine;
import app.enhance.ui.EnhanceImageViewModel;
import enhance.ZoomCoroutine;
import kotlin.jvm.functions.Function0;
import app.home.events.HomePermissionListener;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.h_2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.r0_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

/**
 * One instance performs one fixed action, so a screen creates a separate listener per button, each
 * with its own id.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Read only by the switch in onClick and never changed, so the same branch runs on every
     * click.
     */
    public final int actionId;
    /**
     * The object the chosen branch acts on; its runtime type must match the cast in that branch,
     * with the default branch expecting a SettingActivity.
     */
    public final Object target;

    public ActionClickListener3(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Each branch rejects a null target through checkNotNullParameter before using it and ends
     * with its own return, so no branch falls into the next.
     */
    @Override public final void onClick(View v) {
        Object localThis = target;
        switch (actionId) {
            case 0: {
                RatingDialogFragment this$0 = ((RatingDialogFragment) localThis);
                int i = RatingDialogFragment.NO_RATING;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Bundle bundle = new Bundle();
                // The close event carries an empty bundle; afterwards onExitListener runs only if
                // one was set, and this branch never dismisses the dialog itself.
                Analytics.getInstance().logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle);
                Function0<Unit> aVar = this$0.onExitListener;
                if (aVar != null) {
                    aVar.invoke();
                    return;
                }
                return;
            }
            case 1: {
                TierSelectionDialogFragment this$02 = ((TierSelectionDialogFragment) localThis);
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                String service = this$02.getService();
                new Bundle();
                Bundle bundle2 = new Bundle();
                bundle2.putString("session_id", "");
                // The tier is always logged as standard here, while service_mode comes from the
                // dialog's getService.
                bundle2.putAll(w0_2.a(new Pair<>("tier", "standard"), new Pair<>("service_mode", service)));
                Analytics.getInstance().logEvent("POPUP_SELECT_TIER_TAP", bundle2);
                TierSelectionDialogFragment.SelectionListener selectionListener = this$02.listener;
                if (selectionListener != null) {
                    // The listener is told before dismiss() is called, and a missing listener is
                    // skipped without stopping the dismissal.
                    selectionListener.onDismissed();
                }
                this$02.dismiss();
                return;
            }
            case 2: {
                EffectSelectionActivity this$03 = ((EffectSelectionActivity) localThis);
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Back simply goes through the activity's normal back handling, with no event
                // logged.
                this$03.onBackPressed();
                return;
            }
            case 3: {
                AnimeResultActivity this$04 = ((AnimeResultActivity) localThis);
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.onBackPressed();
                return;
            }
            case 4: {
                RemoveObjectActivity this$05 = ((RemoveObjectActivity) localThis);
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Every read of binding repeats this check, so an unset binding throws
                // UninitializedPropertyAccessException rather than a NullPointerException.
                RemoveObjectBinding removeObjectBinding = this$05.binding;
                if (removeObjectBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if ((removeObjectBinding.bottomToolsView.mode == BottomToolsView.ToolMode.ONE_TOUCH) != false) {
                    Bundle bundle3 = new Bundle();
                    Analytics.getInstance().logEvent("EDITOR_1TOUCH_CLICK_UNDO", bundle3);
                }
                RemoveObjectBinding removeObjectBinding2 = this$05.binding;
                if (removeObjectBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The drawing layout keeps its own binding, which is checked the same way before
                // its root view is reached.
                DrawingViewBinding drawingViewBinding = removeObjectBinding2.drawingLayout.binding;
                if (drawingViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Undo the last brush stroke first, otherwise the last applied edit.
                if (!((SnapDrawingView) drawingViewBinding.root).actions.isEmpty()) {
                    RemoveObjectBinding removeObjectBinding3 = this$05.binding;
                    if (removeObjectBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    DrawingViewBinding drawingViewBinding2 = removeObjectBinding3.drawingLayout.binding;
                    if (drawingViewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SnapDrawingView snapDrawingView = (SnapDrawingView) drawingViewBinding2.root;
                    Stack stack = snapDrawingView.actions;
                    if (!stack.isEmpty()) {
                        ((AbstractCollection) snapDrawingView.redoStack).add(stack.pop());
                        snapDrawingView.invalidate();
                        Function0<Unit> aVar2 = snapDrawingView.onBrushChangeListener;
                        if (aVar2 != null) {
                            aVar2.invoke();
                        }
                    }
                } else if (!this$05.getViewModel().editHistory.isEmpty()) {
                    RemoveObjectViewModel O = this$05.getViewModel();
                    String str = O.sessionId;
                    String str2 = O.imageId;
                    Bundle bundle4 = androidx.datastore.preferences.protobuf.k_2.b();
                    // Null session or image ids are logged as empty strings, so both keys are
                    // always present in the bundle.
                    if (str == null) {
                        str = "";
                    }
                    bundle4.putString("session_id", str);
                    bundle4.putString("image_id", str2 != null ? str2 : "");
                    Analytics.getInstance().logEvent("EDITOR_CLICK_UNDO", bundle4);
                    if (!O.editHistory.isEmpty()) {
                        Job q1_2Var = O.pendingJob;
                        if (q1_2Var != null) {
                            // Any earlier pending job is cancelled before the UndoChangeCoroutine
                            // is started. pendingJob then holds only the newest undo job, so fast
                            // repeated clicks replace earlier undos instead of piling up.
                            q1_2Var.cancel(null);
                        }
                        O.pendingJob = h_2.g(ua_2.g(O), r0_2.b, 0, new UndoChangeCoroutine(O, null), 2);
                    }
                }
                return;
            }
            case 5: {
                EnhanceImageActivity this$06 = ((EnhanceImageActivity) localThis);
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                EnhanceActivityBinding enhanceActivityBinding = this$06.binding;
                // checkNotNull throws at once if binding is null, before either button is touched.
                Intrinsics.checkNotNull(enhanceActivityBinding);
                // The buttons switch first, so zoom in is disabled and zoom out enabled before the
                // zoom work is even started.
                enhanceActivityBinding.zoomInButton.setEnabled(false);
                EnhanceActivityBinding enhanceActivityBinding2 = this$06.binding;
                Intrinsics.checkNotNull(enhanceActivityBinding2);
                enhanceActivityBinding2.zoomOutButton.setEnabled(true);
                EnhanceImageViewModel viewModel = this$06.getViewModel();
                viewModel.getClass();
                // The factor 2 given to ZoomCoroutine is the same value later logged as
                // zoom_factor, sent as the string "2".
                h_2.g(ua_2.g(viewModel), r0_2.b, 0, new ZoomCoroutine(viewModel, 2, false, null), 2);
                Bundle bundle5 = new Bundle();
                bundle5.putAll(w0_2.a(new Pair<>("zoom_factor", String.valueOf(2))));
                Analytics.getInstance().logEvent("EDITOR_ENHANCE_CLICK_ZOOM", bundle5);
                return;
            }
            case 6: {
                HomeActivity this$07 = ((HomeActivity) localThis);
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Dexter checks the storage permission and HomePermissionListener handles the
                // outcome. The add-photo event is logged right after the request is issued,
                // whatever the user answers.
                Dexter.withContext(this$07).withPermission(HomeActivity.storagePermission()).withListener(new HomePermissionListener(this$07)).check();
                Bundle bundle6 = new Bundle();
                Analytics.getInstance().logEvent("HOMEPAGE_CLICK_ADD_PHOTO", bundle6);
                return;
            }
            case 7: {
                EditorActivity this$08 = ((EditorActivity) localThis);
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // The crop close is expressed by calling selectTool with null, and the close event
                // is logged afterwards.
                this$08.getViewModel().selectTool(null);
                Bundle bundle7 = new Bundle();
                Analytics.getInstance().logEvent("LOCAL_EDITOR_CLICK_CROP_CLOSE", bundle7);
                return;
            }
            case 8: {
                RestorationActivity this$09 = ((RestorationActivity) localThis);
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // This button always passes the fixed argument 1 to switchImage before logging the
                // switch.
                this$09.getViewModel().switchImage(1);
                Bundle bundle8 = new Bundle();
                Analytics.getInstance().logEvent("RESTORATION_SWITCH_IMAGE", bundle8);
                return;
            }
            default: {
                SettingActivity this$010 = ((SettingActivity) localThis);
                int i10 = SettingActivity.DEFAULT;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Bundle bundle9 = new Bundle();
                Analytics.getInstance().logEvent("SETTING_CLICK_FAQ", bundle9);
                // The FAQ address comes from the faq_url string resource and is opened with a
                // generic VIEW intent.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this$010.getString(R.string.faq_url)));
                // Any exception from startActivity, such as ActivityNotFoundException when no app
                // can handle the intent, is caught and ignored, so the click then only logs the
                // event.
                try {
                    this$010.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
        }
    }
}
