// Stand-in for datatransport's internal AutoValue_PersistedEvent (decompiled name); only the members
// app/callbacks2 calls; the published library never calls it here.
package eventstore;

import transport.EventContext;
import transport.EventRecord;

public final class StoredEventValue extends StoredEvent {
    private final long id;
    private final EventContext transportContext;
    private final EventRecord event;

    public StoredEventValue(long id, EventContext transportContext, EventRecord event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public EventContext getTransportContext() {
        return transportContext;
    }

    @Override
    public EventRecord getEvent() {
        return event;
    }
}
