/*
 * Listener event whose invoke only calls getClass on the listener. The event time and int passed
 * to the constructor are discarded.
 */
package app.callbacks2;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class NoOpCallback2 implements ListenerSet.Event {
    public NoOpCallback2(AnalyticsListener.EventTime eventTime, int i) {
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
