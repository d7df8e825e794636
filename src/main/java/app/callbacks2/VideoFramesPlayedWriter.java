/*
 * Static helper that sets the played video frame count on a PlaybackMetrics builder.
 */
package app.callbacks2;

import android.media.metrics.PlaybackMetrics;

public final class VideoFramesPlayedWriter {
    public static void writePlayedFrames(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }
}
