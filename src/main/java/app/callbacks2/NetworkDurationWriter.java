/*
 * Static helper that sets the network transfer duration, in milliseconds, on a PlaybackMetrics
 * builder.
 */
package app.callbacks2;

import android.media.metrics.PlaybackMetrics;

public final class NetworkDurationWriter {
    public static void writeNetworkDuration(PlaybackMetrics.Builder builder, long networkDurationMs) {
        builder.setNetworkTransferDurationMillis(networkDurationMs);
    }
}
