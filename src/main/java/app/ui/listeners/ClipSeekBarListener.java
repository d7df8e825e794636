package app.ui.listeners;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Seek bar listener of the before/after clip: each move clips the after image again and tells
 * the task's callback the new progress.
 */
public final class ClipSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final ClipDrawableProcessorTask<?> task;

    public ClipSeekBarListener(ClipDrawableProcessorTask<?> task) {
        this.task = task;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ImageView imageView = task.imageRef.get();
        if (imageView != null) {
            // Same clip as the first pass: the clip counts parts of 10000 from the right.
            int clip = task.mapProgressToClip(progress);
            Rect rect = new Rect();
            imageView.getDrawingRect(rect);
            Rect clipped = new Rect(rect);
            clipped.left = rect.width() * (10000 - clip) / 10000;
            imageView.setClipBounds(clipped);
        }
        if (task.listener != null) {
            task.listener.onClipChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
