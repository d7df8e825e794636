// Stand-in for datatransport's internal SQLite event store (SQLiteEventStore, decompiled name; R8
// name h9.o_2); only the members app/callbacks2 calls; the published library never calls it here.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import transport.EventContext;

public class EventStore extends h9.o_2 {
    public final StoreConfig config;

    public EventStore(SQLiteDatabase database, StoreConfig config) {
        super(database);
        this.config = config;
    }

    // Stored events of the context, at most limit of them.
    public ArrayList<StoredEvent> loadEvents(SQLiteDatabase database, EventContext context, int limit) {
        throw new UnsupportedOperationException("stand-in");
    }

    // Hands the cursor to the function and closes it afterwards.
    public static <T> T tryWithCursor(Cursor cursor, StoreFunction<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // A step run against the store.
    public interface StoreFunction<T, U> {
        U apply(T input);
    }

    // One metadata row of an event.
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
