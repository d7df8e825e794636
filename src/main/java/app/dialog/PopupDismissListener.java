/*
 * Clears a tutorial tooltip's entry from TutorialTooltips.shownTooltips when its popup window is
 * dismissed, then runs an optional callback.
 */
package app.dialog;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Function0 callback;
    public final TutorialTooltips.TooltipType type;

    public PopupDismissListener(TutorialTooltips.TooltipType type, Function0 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onDismiss() {
        TutorialTooltips.TooltipType tooltipType = this.type;

        Intrinsics.checkNotNullParameter(tooltipType, "$type");
        // The type is removed before the callback runs, so the callback already sees it gone from
        // shownTooltips.
        TutorialTooltips.shownTooltips.remove(tooltipType);

        Function0 callback = this.callback;

        if (callback != null) {
            callback.invoke();
        }
    }
}
