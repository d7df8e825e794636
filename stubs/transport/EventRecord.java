// Stand-in for datatransport's internal EventInternal (decompiled name); only the members
// app/callbacks2 calls; the published library never calls it here.
package transport;

import java.util.HashMap;
import java.util.Map;

public final class EventRecord {
    private final Map<String, String> metadata;

    public EventRecord(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(new HashMap<>(metadata));
    }

    public static final class Builder {
        private final Map<String, String> metadata;

        Builder(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventRecord build() {
            return new EventRecord(metadata);
        }
    }
}
