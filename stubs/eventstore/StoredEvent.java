// Stand-in for datatransport's internal PersistedEvent (decompiled name); only the members
// app/callbacks2 calls; the published library never calls it here.
package eventstore;

import transport.EventContext;
import transport.EventRecord;

public abstract class StoredEvent {

    public abstract long getId();

    public abstract EventContext getTransportContext();

    public abstract EventRecord getEvent();
}
