// Stand-in for media3's AnalyticsListener under its R8 name (the same listener as
// PlaybackListener); only the members app/callbacks2 calls; the published library never calls it here.
package app.callbacks2;

public interface b_2 extends PlaybackListener {

    // An audio sink error.
    default void g(a_2 eventTime, u1.s_2 error) {
    }

    // EventTime: when and where in the timeline an event happened.
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
