/*
 * Media3 listener-set event whose invoke only casts the listener to AnalyticsListener; the
 * constructor discards its arguments, so every instance behaves the same.
 */
package app.callbacks2;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class NoOpCallback implements ListenerSet.Event {

    public NoOpCallback(AnalyticsListener.EventTime eventTime, int type) {

    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        listener.getClass();
    }
}
