/*
 * Static helper that copies a network byte count into a platform PlaybackMetrics builder.
 */
package app.callbacks2;

import android.media.metrics.PlaybackMetrics;

public final class NetworkBytesWriter {
    public static void writeNetworkBytes(PlaybackMetrics.Builder builder, long networkBytes) {
        builder.setNetworkBytesRead(networkBytes);
    }
}
