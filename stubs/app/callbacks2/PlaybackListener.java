// Stand-in for media3's AnalyticsListener (decompiled name); only the members app/callbacks2 calls;
// the published library never calls it here.
package app.callbacks2;

import android.util.SparseArray;

import media.EventFlags;
import media.PlaybackPlayer;

public interface PlaybackListener {

    default void onEvents(PlaybackPlayer player, Events events) {
    }

    // The flags of one iteration with the event times they belong to.
    final class Events {
        public final EventFlags flags;
        public final SparseArray<?> eventTimes;

        public Events(EventFlags flags, SparseArray<?> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }
}
