/*
 * Puts the editor into manual brush mode, highlights MANUAL in the bottom tool bar and passes a
 * brush spotlight event with an empty bundle to jc.a_2. It then runs the optional callback, in the
 * same order as the AUTO branch of ClickDispatcher.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import databinding.RemoveObjectBinding;

import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ManualBrushClickListener implements View.OnClickListener {
    public final RemoveObjectActivity activity;
    /**
     * May be null, in which case onClick skips it.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClickCallback;

    public ManualBrushClickListener(RemoveObjectActivity activity, kotlin.jvm.functions.Function0<kotlin.Unit> onClickCallback) {
        this.activity = activity;
        this.onClickCallback = onClickCallback;
    }

    @Override
    public final void onClick(View it) {
        RemoveObjectActivity activity = this.activity;
        activity.showManualMode();
        RemoveObjectBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bottomToolsView.selectTool(BottomToolsView.ToolMode.MANUAL);
        Bundle bundle = new Bundle();
        jc.a_2.a().a.b(null, "TUTORIAL_VIEW_BRUSH_CLICK_SPOTLIGHT", bundle, false);
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.onClickCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
