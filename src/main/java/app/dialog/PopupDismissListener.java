package app.dialog;

import android.widget.PopupWindow;

import functions.NoArgFunction;
import runtime.NullChecks;

/**
 * Removes the tooltip type from TutorialTooltips.shownTooltips on dismiss, then runs the optional
 * callback.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final NoArgFunction callback;
    public final TutorialTooltips.TooltipType type;

    public PopupDismissListener(TutorialTooltips.TooltipType type, NoArgFunction callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onDismiss() {
        TutorialTooltips.TooltipType tooltipType = this.type;

        NullChecks.checkParameterIsNotNull(tooltipType, "$type");
        TutorialTooltips.shownTooltips.remove(tooltipType);

        NoArgFunction callback = this.callback;

        if (callback != null) {
            callback.invoke();
        }
    }
}
