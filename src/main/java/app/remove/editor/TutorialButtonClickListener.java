/*
 * Moves the editor tutorial on when its action button is tapped. From the auto-AI step it stores
 * SHOWN_AI_TUTORIAL and shows the brush step. From the brush step it stores show_brush and shows
 * the one-touch step. From any other state it dismisses every tutorial and runs onFinished. Each
 * advance also hands its event name to jc.a_2.a().a.b. TutorialInflateListener reads keys with the
 * same two names through PreferenceUtils to pick its starting step.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import databinding.TutorialBinding;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import app.device.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialButtonClickListener implements View.OnClickListener {
    public final RemoveObjectActivity activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onFinished;

    public TutorialButtonClickListener(RemoveObjectActivity removeObjectActivity, kotlin.jvm.functions.Function0<kotlin.Unit> onFinished) {
        this.activity = removeObjectActivity;
        this.onFinished = onFinished;
    }

    @Override
    public final void onClick(View view) {
        RemoveObjectActivity removeObjectActivity = this.activity;
        Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
        TutorialBinding tutorialBinding = removeObjectActivity.tutorialBinding;
        View detectAiView;
        Boolean aiStepVisible;
        if (tutorialBinding != null && (detectAiView = tutorialBinding.tutorialDetectAI) != null) {
            // Visibility 0 is View.VISIBLE. A missing binding or view leaves null, which goes to
            // AppUtils.booleanOrFalse in place of a Boolean.
            aiStepVisible = detectAiView.getVisibility() == 0;
        } else {
            aiStepVisible = null;
        }
        if (AppUtils.booleanOrFalse(aiStepVisible)) {
            IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
            // Mode 0 is MODE_PRIVATE; apply updates the flag in memory at once and writes it to
            // disk in the background.
            IxveLioApplication.Companion.getContext().getSharedPreferences("snap_edit", 0).edit().putBoolean("SHOWN_AI_TUTORIAL", true).apply();
            Bundle bundle = new Bundle();
            jc.a_2.a().a.b(null, "TUTORIAL_VIEW_AUTO_AI_CLICK_BUTTON", bundle, false);
            removeObjectActivity.showBrushTutorialStep();
        } else {
            TutorialBinding tutorialBinding2 = removeObjectActivity.tutorialBinding;
            View brushView;
            Boolean brushStepVisible;
            if (tutorialBinding2 != null && (brushView = tutorialBinding2.tutorialBrush) != null) {
                brushStepVisible = brushView.getVisibility() == 0;
            } else {
                brushStepVisible = null;
            }
            if (AppUtils.booleanOrFalse(brushStepVisible)) {
                IxveLioApplication ixveLioApplication2 = IxveLioApplication.instance;
                IxveLioApplication.Companion.getContext().getSharedPreferences("snap_edit", 0).edit().putBoolean("show_brush", true).apply();
                Bundle bundle2 = new Bundle();
                jc.a_2.a().a.b(null, "TUTORIAL_VIEW_BRUSH_CLICK_BUTTON", bundle2, false);
                removeObjectActivity.showOneTouchTutorialStep();
            } else {
                // onFinished runs only on this final branch, unlike the dismiss listener, which
                // runs it after every tap.
                removeObjectActivity.dismissAllTutorials();
                kotlin.jvm.functions.Function0<kotlin.Unit> onFinished = this.onFinished;
                if (onFinished != null) {
                    onFinished.invoke();
                }
            }
        }
    }
}
