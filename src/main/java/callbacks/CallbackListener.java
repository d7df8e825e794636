package callbacks;

import android.view.View;

import ixvelio.app.remove.screen.removebg.crop.Ratio;
import ixvelio.app.remove.screen.removebg.crop.RatioEpoxyController;

/**
 * Click on a list item, told apart by kind: 2 is a ratio chip of the crop screen, whose ratio
 * goes to its controller.
 */
public final class CallbackListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object item;

    public CallbackListener(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                RatioEpoxyController.handleRatioClick((RatioEpoxyController) this.target, (Ratio) this.item, view);
                return;
            default:
                return;
        }
    }
}
