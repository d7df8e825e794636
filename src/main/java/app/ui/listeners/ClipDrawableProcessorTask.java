/*
 * Holds the geometry for clipping an image against a seek bar and converts seek bar progress into
 * a clip amount; it also serves as a coroutine scope on the main dispatcher. The image view and
 * seek bar are held through weak references, so the task does not keep them alive, and each lookup
 * returns null once a view is gone.
 */
package app.ui.listeners;

import android.widget.ImageView;
import android.widget.SeekBar;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;
import logging.Logger;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.MainCoroutineDispatcher;

import ixvelio.app.remove.customview.UnSeekableSeekBar;

public final class ClipDrawableProcessorTask<T> implements CoroutineScope {
    public final int leftOffset;
    public final Callback listener;
    public final int rightInset;
    public final int width;
    public final WeakReference<ImageView> imageRef;
    public final WeakReference<SeekBar> seekBarRef;
    /**
     * One job backs the scope, so cancelling it stops every coroutine launched in this scope.
     */
    private final Job job = JobKt.Job(null);

    public interface Callback {
        /**
         * The default methods forward to onComplete and onProgress, so an implementer needs to
         * supply only those two.
         */
        default void onClipApplied() { onComplete(); }

        default void onClipChanged(int value) { onProgress(value); }

        /** The slider's names for the two events. */
        void onComplete();

        void onProgress(int progress);
    }

    public ClipDrawableProcessorTask(ImageView imageView, UnSeekableSeekBar seekBar, int leftOffset, int rightInset, int width, Callback callback) {
        this.leftOffset = leftOffset;
        this.rightInset = rightInset;
        this.width = width;
        this.listener = callback;
        this.imageRef = new WeakReference<>(imageView);
        this.seekBarRef = new WeakReference<>(seekBar);
        // Logs the three geometry values under the LogService tag when the task is built.
        String message = "Preparing clip image task for image with " + leftOffset + " " + rightInset + " " + width;
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Root root = Logger.ROOT;
        root.tag("LogService");
        root.log(message);
    }

    // maps the seek bar position onto the clip amount within the visible part of the image
    public final int mapProgressToClip(int seekValue) {
        SeekBar seekBar = this.seekBarRef.get();
        // Without a seek bar the range defaults to 10000, the same scale ClipTaskContinuation
        // uses.
        int max = seekBar == null ? 10000 : seekBar.getMax();
        int minClip = 0;
        int left = this.leftOffset;
        // A negative offset counts as zero.
        if (left < 0) {
            left = 0;
        }
        int imageWidth = this.width;
        // Example with max 10000, width 1000, leftOffset 100 and rightInset 100: visibleClip is
        // 8000, so results run from 8000 at full progress to 9000 at zero progress. A width of
        // zero throws ArithmeticException.
        int visibleClip = (imageWidth - left - this.rightInset) * max / imageWidth;
        if (visibleClip > 0) {
            minClip = visibleClip;
        }
        return minClip + (int) ((float) (max - seekValue) / max * ((imageWidth - left) * max / imageWidth - minClip));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = r0_2.a;
        MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        Job job = this.job;
        // The scope runs on the main dispatcher with the task's single job.
        return mainDispatcher.plus(job);
    }
}
