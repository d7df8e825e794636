/*
 * Turns the inflated tutorial overlay into a TutorialBinding on the activity, wires its click
 * handlers and opens the first step whose flag is not yet set. Each required child is fetched with
 * oi0.d(id, view) in a fixed order, and the first null result ends the chain with a
 * NullPointerException that names that ID. Once every lookup succeeds, the binding is stored
 * before any listener is attached, because the listeners read activity.tutorialBinding when
 * tapped. All five listeners share the same onFinished. The starting step comes from the
 * SHOWN_AI_TUTORIAL and show_brush flags that TutorialButtonClickListener writes.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.u71;

import databinding.TutorialBinding;

import prefs.PreferenceUtils;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    /**
     * The editor activity whose tutorialBinding this fills and whose tutorial step methods it
     * calls.
     */
    public final RemoveObjectActivity activity;
    /**
     * Callback, possibly null, handed unchanged to every listener created here; this class never
     * invokes it itself.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onFinished;

    public TutorialInflateListener(RemoveObjectActivity removeObjectActivity, kotlin.jvm.functions.Function0<kotlin.Unit> onFinished) {
        this.activity = removeObjectActivity;
        this.onFinished = onFinished;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        int i = RemoveObjectActivity.FLAG_NONE;
        RemoveObjectActivity removeObjectActivity = this.activity;
        // Throws if the activity reference is null, before any lookup.
        Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
        // Holds the id being looked up, so a missing view can be reported.
        int missingId = R.id.btnTutorialAction;
        // There are 22 lookups, and 11 of their views are kept in the binding. Each lookup casts
        // to the expected widget class, so a view of another type under that ID throws
        // ClassCastException instead of reaching the missing-view report.
        Button button = (Button) oi0.d(missingId, view);
        if (button != null) {
            missingId = R.id.dummyBody;
            View dummyBody = oi0.d(missingId, view);
            if (dummyBody != null) {
                // dummyBody and dummyHeader are required and kept in the binding, though nothing
                // here reads them again.
                missingId = R.id.dummyHeader;
                View dummyHeader = oi0.d(missingId, view);
                if (dummyHeader != null) {
                    missingId = R.id.groupTutorialAutoAI;
                    Group groupTutorialAutoAI = (Group) oi0.d(missingId, view);
                    if (groupTutorialAutoAI != null) {
                        missingId = R.id.groupTutorialBrush;
                        Group groupTutorialBrush = (Group) oi0.d(missingId, view);
                        if (groupTutorialBrush != null) {
                            missingId = R.id.groupTutorialOneTouch;
                            Group groupTutorialOneTouch = (Group) oi0.d(missingId, view);
                            if (groupTutorialOneTouch != null) {
                                // From here the image lookups are checked only for presence. Their
                                // results are not kept in the binding, yet a null still stops
                                // inflation with this ID.
                                missingId = R.id.imgTutorialAIDetect;
                                if (((AppCompatImageView) oi0.d(missingId, view)) != null) {
                                    missingId = R.id.imgTutorialBrush;
                                    if (((ImageView) oi0.d(missingId, view)) != null) {
                                        missingId = R.id.imgTutorialOneTouch;
                                        if (((ImageView) oi0.d(missingId, view)) != null) {
                                            missingId = R.id.ivTutorialHighlightAutoAI;
                                            if (((ImageView) oi0.d(missingId, view)) != null) {
                                                missingId = R.id.ivTutorialHighlightBrush;
                                                if (((ImageView) oi0.d(missingId, view)) != null) {
                                                    missingId = R.id.ivTutorialHighlightOneTouch;
                                                    if (((ImageView) oi0.d(missingId, view)) != null) {
                                                        // layoutTutorialButton is likewise required but not
                                                        // kept.
                                                        missingId = R.id.layoutTutorialButton;
                                                        if (((ConstraintLayout) oi0.d(missingId, view)) != null) {
                                                            missingId = R.id.tutorialAnimation;
                                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) oi0.d(missingId, view);
                                                            if (lottieAnimationView != null) {
                                                                missingId = R.id.tutorialAutoAILine;
                                                                if (((ImageView) oi0.d(missingId, view)) != null) {
                                                                    missingId = R.id.tutorialBrush;
                                                                    // tutorialBrush and tutorialDetectAI are the
                                                                    // containers whose visibility both tutorial click
                                                                    // listeners test to choose their branch.
                                                                    LinearLayout tutorialBrush = (LinearLayout) oi0.d(missingId, view);
                                                                    if (tutorialBrush != null) {
                                                                        missingId = R.id.tutorialBrushLine;
                                                                        if (((ImageView) oi0.d(missingId, view)) != null) {
                                                                            missingId = R.id.tutorialDetectAI;
                                                                            LinearLayout tutorialDetectAI = (LinearLayout) oi0.d(missingId, view);
                                                                            if (tutorialDetectAI != null) {
                                                                                missingId = R.id.tutorialOneTouch;
                                                                                LinearLayout tutorialOneTouch = (LinearLayout) oi0.d(missingId, view);
                                                                                if (tutorialOneTouch != null) {
                                                                                    missingId = R.id.tutorialOneTouchLine;
                                                                                    if (((ImageView) oi0.d(missingId, view)) != null) {
                                                                                        missingId = R.id.tvGuideline;
                                                                                        // tvGuideline is the last view kept in the binding;
                                                                                        // the lookup after it only checks presence.
                                                                                        TextView tvGuideline = (TextView) oi0.d(missingId, view);
                                                                                        if (tvGuideline != null) {
                                                                                            missingId = R.id.tvTutorialAutoAI;
                                                                                            // tvTutorialAutoAI is the last check; reaching the
                                                                                            // body below means every listed ID resolved.
                                                                                            if (((TextView) oi0.d(missingId, view)) != null) {
                                                                                                // The inflated root must itself be a
                                                                                                // ConstraintLayout because it is the binding's first
                                                                                                // argument; any other type throws ClassCastException
                                                                                                // here.
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                                // Assigned before any listener is created, so a tap
                                                                                                // handled by TutorialDismissClickListener or
                                                                                                // TutorialButtonClickListener finds the new binding
                                                                                                // when it reads activity.tutorialBinding.
                                                                                                removeObjectActivity.tutorialBinding = new TutorialBinding(constraintLayout, button, dummyBody, dummyHeader, groupTutorialAutoAI, groupTutorialBrush, groupTutorialOneTouch, lottieAnimationView, tutorialBrush, tutorialDetectAI, tutorialOneTouch, tvGuideline);
                                                                                                kotlin.jvm.functions.Function0<kotlin.Unit> onFinished = this.onFinished;
                                                                                                if (constraintLayout != null) {
                                                                                                    // Taps on the overlay root go to
                                                                                                    // TutorialDismissClickListener, which closes the
                                                                                                    // visible step and then runs onFinished.
                                                                                                    constraintLayout.setOnClickListener(new TutorialDismissClickListener(removeObjectActivity, onFinished));
                                                                                                }
                                                                                                // Each wiring below rereads activity.tutorialBinding
                                                                                                // and skips a null binding or view, so no single
                                                                                                // missing reference throws.
                                                                                                TutorialBinding tutorialBinding = removeObjectActivity.tutorialBinding;
                                                                                                View actionButton;
                                                                                                if (!(tutorialBinding == null || (actionButton = tutorialBinding.btnTutorialAction) == null)) {
                                                                                                    // The action button moves through the steps via
                                                                                                    // TutorialButtonClickListener.
                                                                                                    actionButton.setOnClickListener(new TutorialButtonClickListener(removeObjectActivity, onFinished));
                                                                                                }
                                                                                                TutorialBinding tutorialBinding2 = removeObjectActivity.tutorialBinding;
                                                                                                View detectAiView;
                                                                                                if (!(tutorialBinding2 == null || (detectAiView = tutorialBinding2.tutorialDetectAI) == null)) {
                                                                                                    // The three step containers get their own handlers;
                                                                                                    // ClickDispatcher and OneTouchClickListener receive
                                                                                                    // 0 as their middle argument.
                                                                                                    detectAiView.setOnClickListener(new ClickDispatcher(removeObjectActivity, 0, onFinished));
                                                                                                }
                                                                                                TutorialBinding tutorialBinding3 = removeObjectActivity.tutorialBinding;
                                                                                                View brushView;
                                                                                                if (!(tutorialBinding3 == null || (brushView = tutorialBinding3.tutorialBrush) == null)) {
                                                                                                    // Brush container taps go to
                                                                                                    // ManualBrushClickListener with the shared
                                                                                                    // onFinished.
                                                                                                    brushView.setOnClickListener(new ManualBrushClickListener(removeObjectActivity, onFinished));
                                                                                                }
                                                                                                TutorialBinding tutorialBinding4 = removeObjectActivity.tutorialBinding;
                                                                                                View oneTouchView;
                                                                                                if (!(tutorialBinding4 == null || (oneTouchView = tutorialBinding4.tutorialOneTouch) == null)) {
                                                                                                    oneTouchView.setOnClickListener(new OneTouchClickListener(removeObjectActivity, 0, onFinished));
                                                                                                }
                                                                                                // Starting step, with false as the default for both
                                                                                                // keys: if neither flag is stored, the auto-AI step
                                                                                                // opens and TUTORIAL_VIEW_AUTO_AI_LAUNCH is passed
                                                                                                // on. SHOWN_AI_TUTORIAL true with show_brush false
                                                                                                // opens the brush step, and both true open the
                                                                                                // one-touch step. show_brush alone is ignored, since
                                                                                                // SHOWN_AI_TUTORIAL is tested first. The flags are
                                                                                                // only read here, never cleared.
                                                                                                if (PreferenceUtils.getBoolean("SHOWN_AI_TUTORIAL", false, PreferenceUtils.getPreferences())) {
                                                                                                    if (PreferenceUtils.getBoolean("show_brush", false, PreferenceUtils.getPreferences())) {
                                                                                                        removeObjectActivity.showOneTouchTutorialStep();
                                                                                                    } else {
                                                                                                        removeObjectActivity.showBrushTutorialStep();
                                                                                                    }
                                                                                                } else {
                                                                                                    removeObjectActivity.showAutoAiTutorialStep();
                                                                                                    Bundle bundle = new Bundle();
                                                                                                    // Only the auto-AI start emits a launch event; the
                                                                                                    // brush and one-touch starts emit none here.
                                                                                                    jc.a_2.a().a.b(null, "TUTORIAL_VIEW_AUTO_AI_LAUNCH", bundle, false);
                                                                                                }
                                                                                                // Runs after the step is chosen, on every successful
                                                                                                // inflate, with R.color.tutorial_dimmed_background
                                                                                                // and false as arguments.
                                                                                                u71.c(removeObjectActivity, R.color.tutorial_dimmed_background, false);
                                                                                                // Returning here is the only way past the throw
                                                                                                // below; every failed lookup falls out of the nested
                                                                                                // ifs to it.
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID whose lookup failed, because each ID is assigned just
        // before its lookup. For example, if groupTutorialBrush is absent, missingId is
        // R.id.groupTutorialBrush and getResourceName gives its full resource name for the
        // message. Moving a lookup without moving its assignment would name the wrong view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
