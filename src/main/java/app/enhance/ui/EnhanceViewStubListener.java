/*
 * Completes the tutorial overlay once its stub is inflated. It checks every required child view in
 * a fixed order, builds a TutorialBinding stored on the activity, aligns the overlay's guidelines
 * with the activity's header and content, wires click handlers and picks the tutorial stage from a
 * shared-preferences flag. The activity's binding must already be set, since checkNotNull throws
 * on it otherwise. An absent child aborts the whole setup with a NullPointerException naming that
 * view, so the activity never receives a partial binding.
 */
package app.enhance.ui;

import analytics.Analytics;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.databinding.EnhanceActivityBinding;
import app.databinding.TutorialBinding;
import app.dialog.ActionClickListener;
import app.dialog.UndoClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.u71;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EnhanceViewStubListener implements ViewStub.OnInflateListener {
    public final EnhanceImageActivity activity;

    public EnhanceViewStubListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        EnhanceImageActivity enhanceImageActivity = this.activity;
        Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
        // Bind the inflated tutorial layout; the id of the first missing view is reported
        int missingId = R.id.btnTutorialAction;
        Button button = (Button) oi0.d(R.id.btnTutorialAction, view);
        if (button != null) {
            missingId = R.id.btnTutorialModel1;
            TextView textView = (TextView) oi0.d(R.id.btnTutorialModel1, view);
            if (textView != null) {
                missingId = R.id.btnTutorialModel2;
                TextView textView2 = (TextView) oi0.d(R.id.btnTutorialModel2, view);
                if (textView2 != null) {
                    missingId = R.id.btnTutorialModel3;
                    TextView textView3 = (TextView) oi0.d(R.id.btnTutorialModel3, view);
                    if (textView3 != null) {
                        missingId = R.id.guidelineBottom;
                        Guideline guideline = (Guideline) oi0.d(R.id.guidelineBottom, view);
                        if (guideline != null) {
                            missingId = R.id.guidelineTop;
                            Guideline guideline2 = (Guideline) oi0.d(R.id.guidelineTop, view);
                            if (guideline2 != null) {
                                missingId = R.id.line;
                                // line, line2, lottieAnimationView and tutorialLayoutResultModels
                                // are only checked for presence; they are not kept in the binding.
                                if (((ImageView) oi0.d(R.id.line, view)) != null) {
                                    missingId = R.id.line2;
                                    if (((ImageView) oi0.d(R.id.line2, view)) != null) {
                                        missingId = R.id.lottieAnimationView;
                                        if (((LottieAnimationView) oi0.d(R.id.lottieAnimationView, view)) != null) {
                                            missingId = R.id.tutorialGroupModels;
                                            Group group = (Group) oi0.d(R.id.tutorialGroupModels, view);
                                            if (group != null) {
                                                missingId = R.id.tutorialGroupSlider;
                                                Group group2 = (Group) oi0.d(R.id.tutorialGroupSlider, view);
                                                if (group2 != null) {
                                                    missingId = R.id.tutorialLayoutResultModels;
                                                    if (((LinearLayout) oi0.d(R.id.tutorialLayoutResultModels, view)) != null) {
                                                        missingId = R.id.tvGuideline;
                                                        TextView textView4 = (TextView) oi0.d(R.id.tvGuideline, view);
                                                        if (textView4 != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // tutorial layout's root must be one.
                                                            enhanceImageActivity.tutorialBinding = new TutorialBinding((ConstraintLayout) view, button, textView, textView2, textView3, guideline, guideline2, group, group2, textView4);
                                                            EnhanceActivityBinding enhanceActivityBinding = enhanceImageActivity.binding;
                                                            // checkNotNull fails here if the activity's binding
                                                            // is null, which aborts after tutorialBinding has
                                                            // already been assigned.
                                                            Intrinsics.checkNotNull(enhanceActivityBinding);
                                                            // Heights are read at inflate time; a view not yet
                                                            // laid out reports 0, which would pin the guideline
                                                            // to the top.
                                                            guideline2.setGuidelineBegin(enhanceActivityBinding.headerView.getHeight());
                                                            TutorialBinding tutorialBinding = enhanceImageActivity.tutorialBinding;
                                                            if (tutorialBinding != null) {
                                                                Guideline guideline3 = tutorialBinding.guidelineBottom;
                                                                // guidelineBottom is read back through the stored
                                                                // binding; a null there skips only the bottom
                                                                // alignment.
                                                                if (guideline3 != null) {
                                                                    EnhanceActivityBinding enhanceActivityBinding2 = enhanceImageActivity.binding;
                                                                    Intrinsics.checkNotNull(enhanceActivityBinding2);
                                                                    int height = enhanceActivityBinding2.headerView.getHeight();
                                                                    EnhanceActivityBinding enhanceActivityBinding3 = enhanceImageActivity.binding;
                                                                    Intrinsics.checkNotNull(enhanceActivityBinding3);
                                                                    // The bottom guideline sits below header plus
                                                                    // content, e.g. a 120 px header and 900 px content
                                                                    // put it at 1020 px, matching the lower edge of the
                                                                    // content area.
                                                                    guideline3.setGuidelineBegin(enhanceActivityBinding3.contentView.getHeight() + height);
                                                                }
                                                            }
                                                            // Giving the overlay root its own click listener
                                                            // makes it clickable, so taps on empty parts of the
                                                            // overlay are consumed by it rather than passed to
                                                            // the views underneath.
                                                            view.setOnClickListener(new UndoClickListener(enhanceImageActivity, 4));
                                                            TutorialBinding tutorialBinding2 = enhanceImageActivity.tutorialBinding;
                                                            if (tutorialBinding2 != null) {
                                                                View view2 = tutorialBinding2.btnTutorialAction;
                                                                if (view2 != null) {
                                                                    view2.setOnClickListener(new ActionClickListener(enhanceImageActivity, 3));
                                                                }
                                                            }
                                                            IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
                                                            // If the slider stage was already seen, the overlay
                                                            // goes straight to the model-selection stage;
                                                            // otherwise nothing more is changed here and only a
                                                            // launch event is logged.
                                                            if (IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                                                                enhanceImageActivity.showModelSelectTutorial();
                                                            } else {
                                                                Bundle bundle = new Bundle();
                                                                Analytics.getInstance().logEvent("TUTORIAL_VIEW_BEFORE_AFTER_LAUNCH", bundle);
                                                            }
                                                            // The flag is set whichever branch ran, so the next
                                                            // inflation skips to the model stage; apply() writes
                                                            // to disk asynchronously, but a read right after
                                                            // still sees the in-memory value.
                                                            IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", true).apply();
                                                            u71.c(enhanceImageActivity, R.color.tutorial_dimmed_background, false);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the success path returns above;
        // getResourceName turns the id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
