/*
 * Closes tutorial steps when the tutorial root is tapped; TutorialInflateListener sets it as the
 * root's click listener. A visible auto-AI step is dismissed on its own, a visible brush step
 * likewise, and otherwise every tutorial is dismissed. The first two paths also hand an event name
 * to jc.a_2.a().a.b. onFinished, when given, runs after each of the three paths.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import databinding.TutorialBinding;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import app.device.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialDismissClickListener implements View.OnClickListener {
    public final RemoveObjectActivity activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onFinished;

    public TutorialDismissClickListener(RemoveObjectActivity removeObjectActivity, kotlin.jvm.functions.Function0<kotlin.Unit> onFinished) {
        this.activity = removeObjectActivity;
        this.onFinished = onFinished;
    }

    @Override
    public final void onClick(View view) {
        int i = RemoveObjectActivity.FLAG_NONE;
        RemoveObjectActivity removeObjectActivity = this.activity;
        Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
        TutorialBinding tutorialBinding = removeObjectActivity.tutorialBinding;
        View detectAiView;
        Boolean aiStepVisible;
        if (tutorialBinding != null && (detectAiView = tutorialBinding.tutorialDetectAI) != null) {
            // Same check as the action button's: visibility 0 is View.VISIBLE, and a missing
            // binding or view gives null.
            aiStepVisible = detectAiView.getVisibility() == 0;
        } else {
            aiStepVisible = null;
        }
        if (AppUtils.booleanOrFalse(aiStepVisible)) {
            Bundle bundle = new Bundle();
            jc.a_2.a().a.b(null, "TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS", bundle, false);
            // Unlike the action button, no preference flag is written here, so the next inflate
            // picks the same starting step again.
            removeObjectActivity.dismissAiTutorial();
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
                Bundle bundle2 = new Bundle();
                jc.a_2.a().a.b(null, "TUTORIAL_VIEW_BRUSH_CLICK_DISMISS", bundle2, false);
                removeObjectActivity.dismissBrushTutorial();
            } else {
                removeObjectActivity.dismissAllTutorials();
            }
        }
        // Sits outside the branches, so the caller is notified whichever step was closed.
        kotlin.jvm.functions.Function0<kotlin.Unit> onFinished = this.onFinished;
        if (onFinished != null) {
            onFinished.invoke();
        }
    }
}
