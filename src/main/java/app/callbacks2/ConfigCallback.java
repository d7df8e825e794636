/*
 * Adapts a media3 listener-set event to an AnalyticsListener, with the behaviour fixed by the kind
 * given at construction. Kinds 0 and 1 only cast the listener, so a listener of another type
 * throws ClassCastException. Any other kind reads target as the event time and payload as the
 * PlaybackParameters and calls onPlaybackParametersChanged.
 */
package app.callbacks2;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ConfigCallback implements ListenerSet.Event {

    /**
     * Branch selector for invoke; only 0 and 1 are special-cased, and every other value, negative
     * ones included, reaches the forwarding branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ConfigCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) listener).getClass();
                break;
            case 1:
                ((AnalyticsListener) listener).getClass();
                break;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                PlaybackParameters playbackParameters = (PlaybackParameters) payload;
                ((AnalyticsListener) listener).onPlaybackParametersChanged(eventTime, playbackParameters);
                break;
        }
    }
}
