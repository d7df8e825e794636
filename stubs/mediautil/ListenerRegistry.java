// Stand-in for media3's internal listener set (ListenerSet, decompiled name); only the members
// app/callbacks2 calls; the published library never calls it here.
package mediautil;

import media.EventFlags;

public final class ListenerRegistry<T> {

    private ListenerRegistry() {
    }

    // One event handed to each listener.
    public interface Event<T> {
        void invoke(T listener);
    }

    // Runs for each listener once all events of one iteration were sent.
    public interface IterationFinishedEvent<T> {
        void onIterationFinished(T listener, EventFlags flags);
    }
}
