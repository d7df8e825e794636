// Stand-in for media3's DefaultAnalyticsCollector (decompiled name); only the members
// app/callbacks2 calls; the published library never calls it here.
package app.callbacks2;

import android.util.SparseArray;

public final class PlaybackEventCollector {
    // Event time of each event flag seen so far.
    public final SparseArray<Object> eventTimes = new SparseArray<>();
}
