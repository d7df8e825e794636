// Stand-in for datatransport's internal SQLiteEventStore (R8 name h9.o_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package h9;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class o_2 {
    private final SQLiteDatabase database;

    public o_2(SQLiteDatabase database) {
        this.database = database;
    }

    // The store's database.
    public SQLiteDatabase m() {
        return database;
    }

    // Row id of the event's transport context, or null when it has none.
    public static Long n(SQLiteDatabase database, a9.u_2 event) {
        throw new UnsupportedOperationException("stand-in");
    }

    // tryWithCursor: hands the cursor to the function and closes it afterwards.
    public static Object K(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // Removes the sent events.
    public void p(Iterable events) {
        throw new UnsupportedOperationException("stand-in");
    }

    // recordLogEventDropped: counts dropped events of a log source.
    public void b(long count, d9.c_2.a_2 reason, String logSource) {
        throw new UnsupportedOperationException("stand-in");
    }

    // A step run against the store.
    public interface a_2 {
        Object apply(Object input);
    }
}
