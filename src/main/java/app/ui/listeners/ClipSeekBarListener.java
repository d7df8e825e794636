package app.ui.listeners;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Seek bar listener of the clip task: each move clips the image again the way the first clip did
 * and reports the new progress to the task's callback.
 */
public final class ClipSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ClipDrawableProcessorTask<Object> task;

    public ClipSeekBarListener(ClipDrawableProcessorTask<Object> task) {
        this.task = task;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int clip = task.mapProgressToClip(progress);
        ImageView imageView = task.imageRef.get();
        if (imageView != null) {
            Rect rect = new Rect();
            imageView.getDrawingRect(rect);
            Rect clipRect = new Rect(rect);
            // clip is in parts of 10000 of the width, as in ClipTaskContinuation
            clipRect.left = rect.width() * (10000 - clip) / 10000;
            imageView.setClipBounds(clipRect);
        }
        ClipDrawableProcessorTask.Callback callback = task.listener;
        if (callback != null) {
            callback.onClipChanged(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
