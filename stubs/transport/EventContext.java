// Stand-in for datatransport's internal TransportContext (decompiled name); only the members
// app/callbacks2 calls; the published library never calls it here.
package transport;

import transportapi.Priority;

public final class EventContext {
    private final String backendName;
    private final Priority priority;

    public EventContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public Priority getPriority() {
        return priority;
    }

    // The same backend with another priority.
    public EventContext withPriority(Priority priority) {
        return new EventContext(backendName, priority);
    }
}
