/*
 * Static helper that sets the dropped video frame count on a PlaybackMetrics builder.
 */
package app.callbacks2;

import android.media.metrics.PlaybackMetrics;

public final class VideoFramesDroppedWriter {
    public static void writeDroppedFrames(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }
}
