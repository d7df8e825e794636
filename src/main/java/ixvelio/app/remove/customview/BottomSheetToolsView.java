package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import app.click.ConfirmClickListener;

/**
 * Home's tools sheet: a panel over the bottom of the screen with the service list. It slides up
 * when shown and down when hidden; the callback hears when it is gone.
 */
public class BottomSheetToolsView extends FrameLayout {

    public interface Callback {
        void onHidden();
    }

    /** Slides the sheet in (show) or out from the bottom edge. */
    public final class SheetAnimator {
        public void start(Runnable endAction, boolean show) {
            float height = getHeight();
            if (show) {
                setTranslationY(height);
                setVisibility(View.VISIBLE);
            }
            animate().translationY(show ? 0f : height)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(250L)
                    .withEndAction(() -> {
                        if (!show) {
                            setVisibility(View.GONE);
                        }
                        if (endAction != null) {
                            endAction.run();
                        }
                    })
                    .start();
        }
    }

    public final SheetAnimator sheetAnimator = new SheetAnimator();

    private Callback callback;

    {
        // A tap on the sheet outside its list toggles it (shown: it slides away)
        setOnClickListener(new ConfirmClickListener(this, 1));
    }

    public BottomSheetToolsView(Context context) {
        super(context);
    }

    public BottomSheetToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Slides the sheet out; the callback runs once it is gone. */
    public void hide() {
        sheetAnimator.start(() -> {
            if (callback != null) {
                callback.onHidden();
            }
        }, false);
    }

    /** hide(), under the name the decompiled home callback calls it. */
    public void a() {
        hide();
    }

    /** Shows a hidden sheet, hides a shown one. */
    public void toggle() {
        if (getVisibility() == View.VISIBLE) {
            hide();
        } else {
            sheetAnimator.start(null, true);
        }
    }
}
