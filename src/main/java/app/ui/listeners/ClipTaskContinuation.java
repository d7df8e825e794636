/*
 * Runs one pass of the clip task as a coroutine body. It loads the image file into the image view,
 * clips the view from the left according to the seek bar's current position, reports completion,
 * and then installs a seek bar listener for later changes. The views are read through the task's
 * weak references, and any step whose view is gone is skipped.
 */
package app.ui.listeners;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import java.io.File;
import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import coil.Coil;
import coil.ImageLoader;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import coil.request.ImageRequest;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ixvelio.app.remove.customview.ClipDrawableProcessorTask$execute$1", f = "ClipDrawableProcessorTask.kt", l = {}, m = "invokeSuspend")
public final class ClipTaskContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The task whose views and geometry are read.
    public final ClipDrawableProcessorTask<Object> task;
    // Path of the image file to load.
    public final String path;

    public ClipTaskContinuation(ClipDrawableProcessorTask<Object> task, String path, Continuation<? super ClipTaskContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.task = task;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a fresh instance with the same task and path, so each invoke runs a new body.
        return (Continuation<Unit>) (Continuation) new ClipTaskContinuation(this.task, this.path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ClipTaskContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.navigation.y_2.i(result);
        ClipDrawableProcessorTask<Object> clipDrawableProcessorTask = this.task;
        ImageView imageView = clipDrawableProcessorTask.imageRef.get();
        // The load is queued with Coil and finishes later; the clip below is set without waiting
        // for it.
        if (imageView != null) {
            File file = new File(this.path);
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(file);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());
        }
        Reference seekBarReference = clipDrawableProcessorTask.seekBarRef;
        ProgressBar seekBar = (SeekBar) seekBarReference.get();
        // Without a seek bar the midpoint, 5000, is used.
        int clip = clipDrawableProcessorTask.mapProgressToClip(seekBar != null ? seekBar.getProgress() : 5000);
        Rect rect = new Rect();
        Reference imageReference = clipDrawableProcessorTask.imageRef;
        View imageView2 = (ImageView) imageReference.get();
        if (imageView2 != null) {
            // If the view is gone the rect stays empty, and the clip below works on a zero width.
            imageView2.getDrawingRect(rect);
        }
        Rect rect2 = new Rect(rect);
        // Clip values use a 0 to 10000 scale; for a view 1000 px wide and a clip of 9000, left
        // becomes 1000 * 1000 / 10000 = 100, so a larger clip leaves more of the view visible.
        rect2.left = rect.width() * (10000 - clip) / 10000;
        View imageView3 = (ImageView) imageReference.get();
        if (imageView3 != null) {
            imageView3.setClipBounds(rect2);
        }
        ClipDrawableProcessorTask.Callback callback = clipDrawableProcessorTask.listener;
        if (callback != null) {
            // With the default methods this reaches onComplete.
            callback.onClipApplied();
        }
        SeekBar seekBar2 = (SeekBar) seekBarReference.get();
        if (seekBar2 != null) {
            // The listener is attached only after the first clip is applied, so later drags start
            // from the state set here.
            seekBar2.setOnSeekBarChangeListener(new ClipSeekBarListener(clipDrawableProcessorTask));
        }
        return Unit.INSTANCE;
    }
}
