/*
 * Routes one View.OnClickListener class to eleven click behaviours across dialogs, activities and
 * fragments. The constructor stores a screen object and an action index, and onClick casts the
 * target to the type that index expects before running that branch. Every branch casts without
 * checking, so a mismatched pair of target and index throws ClassCastException. Most branches log
 * an Analytics event and then start an activity, dismiss a dialog, navigate, or hand work to a
 * view model. Rating submission, redo, the premium gate for 4x enhancement and feedback mail are
 * the branches with real decisions.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.w0_2;

import app.dialog.FeedbackMail;
import com.google.android.gms.internal.ads.ua_2;

import java.util.AbstractCollection;
import java.util.Stack;

import app.remove.editor.RedoChangeCoroutine;
import app.remove.editor.RemoveObjectViewModel;

import app.anime.result.AnimeResultRewardAdCheck;
import app.enhance.ui.EnhanceImageViewModel;
import enhance.EnhanceZoomCoroutine;
import app.photoeditor.coroutines.CropNavigationUriCoroutine;
import app.ui.IsProUserLambda;

import analytics.Analytics;
import logging.AppLogger;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.h_2;
import kotlinx.coroutines.r0_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import premium.popup.ContinueDialogFragment;

import databinding.ActivityEnhanceImageBinding;
import databinding.RemoveObjectBinding;
import databinding.DrawingViewBinding;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9 pick specific screens, and any other value falls
     * through to the settings feedback branch.
     */
    public final int action;
    /**
     * The screen the click belongs to; its runtime type must match what the branch for action
     * casts it to.
     */
    public final Object target;

    public ActionClickListener4(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The action index selects which screen's click this listener handles.
        switch (this.action) {
            case 0: {
                // Handles the rating dialog's rate button, and the outcome depends on the star
                // count last stored in rating by setRating.
                RatingDialogFragment dialog = (RatingDialogFragment) this.target;
                int rating = dialog.rating;
                // A five-star rating counts as a like and sends the user to the store listing.
                if (rating == 5) {
                    Bundle bundle = new Bundle();
                    Analytics.getInstance().logEvent("POPUP_RATE_APP_CLICK_LIKE", bundle);
                    // The market-scheme intent needs a store app to handle it; if none does,
                    // ActivityNotFoundException triggers the web fallback to the same listing.
                    try {
                        dialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ixvelio.app.remove")));
                    } catch (ActivityNotFoundException e) {
                        dialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.remove")));
                    }
                    // Mode 0 is MODE_PRIVATE. Here the submitted_rating flag is written before the
                    // listener runs, while the dislike branch writes it after.
                    IxveLioApplication.AppHolder.getInstance().getSharedPreferences("snap_edit", 0).edit().putBoolean("submitted_rating", true).apply();
                    Function0<Unit> ratedListener = dialog.onRatedListener;
                    if (ratedListener != null) {
                        ratedListener.invoke();
                    }
                    dialog.dismiss();
                } else if (rating > 0) {
                    Bundle bundle = new Bundle();
                    Analytics.getInstance().logEvent("POPUP_RATE_APP_CLICK_DISLIKE", bundle);
                    Function0<Unit> ratedListener = dialog.onRatedListener;
                    if (ratedListener != null) {
                        ratedListener.invoke();
                    }
                    IxveLioApplication.AppHolder.getInstance().getSharedPreferences("snap_edit", 0).edit().putBoolean("submitted_rating", true).apply();
                    Context context = dialog.requireContext();
                    // Uses the same subject resource as the settings feedback branch, formatted
                    // with the version string.
                    String subject = dialog.getString(R.string.rating_email_subject, "4.3.1");
                    FeedbackMail.send(context, subject);
                    dialog.dismiss();
                } else {
                    // A rating of 0 (NO_RATING) or below shows a long toast and leaves the dialog
                    // open so a star can still be picked.
                    Toast.makeText(dialog.requireActivity(), R.string.popup_rating_toast_no_rating, 1).show();
                }
                return;
            }
            case 1: {
                // Confirms the tier popup: logs the tap with an empty session_id, a fixed pro tier
                // and the dialog's service mode, then notifies the listener before dismissing.
                TierSelectionDialogFragment tierDialog = (TierSelectionDialogFragment) this.target;
                final String serviceMode = tierDialog.getServiceMode();
                new Bundle();
                Bundle bundle = new Bundle();
                bundle.putString("session_id", "");
                bundle.putAll(w0_2.a(new Pair<>("tier", "pro"), new Pair<>("service_mode", serviceMode)));
                Analytics.getInstance().logEvent("POPUP_SELECT_TIER_TAP", bundle);
                TierSelectionDialogFragment.SelectionListener selectionListener = tierDialog.listener;
                if (selectionListener != null) {
                    selectionListener.onSelected();
                }
                tierDialog.dismiss();
                return;
            }
            case 2: {
                AnimeResultActivity activity = (AnimeResultActivity) this.target;
                // One click does two things: it schedules a reward-ad check on the activity's
                // lifecycle scope for when the activity is at least STARTED, and it calls the view
                // model's result action directly.
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new AnimeResultRewardAdCheck(activity, null));
                activity.getViewModel().onResultAction();
                return;
            }
            case 3: {
                RemoveObjectActivity activity = (RemoveObjectActivity) this.target;
                RemoveObjectBinding binding = activity.binding;
                // The one-touch redo event is logged only in ONE_TOUCH mode, in addition to the
                // generic redo event below.
                if (binding.bottomToolsView.mode == BottomToolsView.ToolMode.ONE_TOUCH) {
                    Bundle bundle = new Bundle();
                    Analytics.getInstance().logEvent("EDITOR_1TOUCH_CLICK_REDO", bundle);
                }
                // Redo history in the view model takes precedence; the drawing view's own redo
                // stack is used only when the model has nothing to redo.
                if (!activity.getViewModel().redoHistory.isEmpty()) {
                    RemoveObjectViewModel viewModel = activity.getViewModel();
                    String sessionId = viewModel.sessionId;
                    String imageId = viewModel.imageId;
                    Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
                    // Null IDs are logged as empty strings, so the event always carries both keys.
                    bundle.putString("session_id", sessionId == null ? "" : sessionId);
                    bundle.putString("image_id", imageId != null ? imageId : "");
                    Analytics.getInstance().logEvent("EDITOR_CLICK_REDO", bundle);
                    if (!viewModel.redoHistory.isEmpty()) {
                        h_2.g(ua_2.g(viewModel), r0_2.b, 0, new RedoChangeCoroutine(viewModel, null), 2);
                    }
                } else {
                    // Nothing to redo in the model, so redo the last undone stroke on the drawing view.
                    RemoveObjectBinding binding2 = activity.binding;
                    DrawingViewBinding drawingBinding = binding2.drawingLayout.binding;
                    if (!((SnapDrawingView) drawingBinding.root).redoStack.isEmpty()) {
                        RemoveObjectBinding binding3 = activity.binding;
                        DrawingViewBinding drawingBinding2 = binding3.drawingLayout.binding;
                        final SnapDrawingView snapDrawingView = (SnapDrawingView) drawingBinding2.root;
                        Stack stack = snapDrawingView.redoStack;
                        if (!stack.isEmpty()) {
                            ((AbstractCollection) snapDrawingView.actions).add(stack.pop());
                            // invalidate forces a redraw so the restored stroke appears; anyone
                            // registered on onBrushChangeListener is then notified.
                            snapDrawingView.invalidate();
                            Function0<Unit> changeListener = snapDrawingView.onBrushChangeListener;
                            if (changeListener != null) {
                                changeListener.invoke();
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                // 4x enhancement is a pro feature, and the IsProUserLambda result decides whether
                // this click enhances the image or opens the premium screen.
                Boolean bool = (Boolean) h_2.h(new IsProUserLambda(null));
                if (!bool.booleanValue()) {
                    Intent intent = new Intent(activity, PremiumPlanActivity.class);
                    intent.putExtra("source", "select_enhance_quality");
                    intent.putExtra("enable_popup", false);
                    // Launched through resultLauncher so the activity receives the premium
                    // screen's result; the zoom buttons are left untouched on this path.
                    activity.resultLauncher.launch(intent);
                    return;
                }
                ActivityEnhanceImageBinding binding = activity.binding;
                // Disables 4x and re-enables 2x, so only the other zoom factor stays clickable.
                binding.btnZoom4x.setEnabled(false);
                ActivityEnhanceImageBinding binding2 = activity.binding;
                binding2.btnZoom2x.setEnabled(true);
                EnhanceImageViewModel viewModel = activity.getViewModel();
                // EnhanceZoomCoroutine receives factor 4 and false; the logged zoom_factor is the
                // same 4 as a string.
                h_2.g(ua_2.g(viewModel), r0_2.b, 0, new EnhanceZoomCoroutine(viewModel, 4, false, null), 2);
                final String enhanceFactor = String.valueOf(4);
                Bundle bundle = new Bundle();
                bundle.putAll(w0_2.a(new Pair<>("zoom_factor", enhanceFactor)));
                Analytics.getInstance().logEvent("EDITOR_ENHANCE_CLICK_ZOOM", bundle);
                return;
            }
            case 5: {
                HomeActivity activity = (HomeActivity) this.target;
                // Unlike the 4x gate, the home pro icon opens the plan screen with plain
                // startActivity and expects no result.
                Intent intent = new Intent(activity, PremiumPlanActivity.class);
                intent.putExtra("source", "home_pro_icon");
                intent.putExtra("enable_popup", false);
                activity.startActivity(intent);
                return;
            }
            case 6: {
                EditorActivity activity = (EditorActivity) this.target;
                // The crop-apply work goes to CropNavigationUriCoroutine in EditorActivity's
                // lifecycle scope, and the analytics event is logged after that hand-off.
                h_2.g(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, 0, new CropNavigationUriCoroutine(activity, null), 3);
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("LOCAL_EDITOR_CLICK_CROP_APPLY", bundle);
                return;
            }
            case 7: {
                ContinueDialogFragment fragment = (ContinueDialogFragment) this.target;
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle);
                // The terms-and-policy address is read from a string resource.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.terms_and_policy_url)));
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    AppLogger.tree.error(e);
                }
                return;
            }
            case 8: {
                EditBackgroundFragment fragment = (EditBackgroundFragment) this.target;
                // Back navigation runs first, then the click is logged.
                ua_2.e(fragment).navigateUp();
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("REMOVEBG_EDITBG_CLICK_BACK", bundle);
                return;
            }
            case 9: {
                RestorationActivity activity = (RestorationActivity) this.target;
                // switchMode is passed 2, and the logged event names this switch
                // RESTORATION_SWITCH_VIDEO.
                activity.getViewModel().switchMode(2);
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("RESTORATION_SWITCH_VIDEO", bundle);
                return;
            }
            default: {
                // Reached for every action outside 0 to 9, so any unrecognised index expects a
                // SettingActivity target.
                SettingActivity activity = (SettingActivity) this.target;
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("SETTING_CLICK_FEEDBACK", bundle);
                String subject = activity.getString(R.string.rating_email_subject, "4.3.1");
                // Sends the same feedback mail as a one-to-four-star rating, but leaves the rating
                // preference alone.
                FeedbackMail.send(activity, subject);
                return;
            }
        }
    }
}
