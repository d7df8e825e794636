package ixvelio.app.remove.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar of the before/after slider: a tap does not seek; a drag moves the progress (the divider)
 * by the distance dragged across the bar.
 */
public final class UnSeekableSeekBar extends AppCompatSeekBar {

    private float downX;
    private int downProgress;

    public UnSeekableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downProgress = getProgress();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setProgress(downProgress + Math.round((event.getX() - downX) * getMax() / getWidth()));
        }
        return true;
    }
}
