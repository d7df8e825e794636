// Stand-in for datatransport's internal metadata cursor reader (an R8 lambda, decompiled name);
// only the members app/callbacks2 calls; the published library never calls it here.
package handlers;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import eventstore.EventStore;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MetadataReader implements EventStore.StoreFunction<Cursor, Object> {
    private final Map metadata;

    public MetadataReader(Map metadata) {
        this.metadata = metadata;
    }

    // Rows (event_id, name, value) go into the map as event id -> set of metadata.
    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set entries = (Set) metadata.get(eventId);
            if (entries == null) {
                entries = new HashSet();
                metadata.put(eventId, entries);
            }
            entries.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
