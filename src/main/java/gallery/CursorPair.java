/*
 * Moves a cursor forward one row per call and returns the second cursor while a row remains. Once
 * the rows run out it returns null, so a sequence generated from it ends after the last row.
 */
package gallery;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CursorPair extends Lambda implements Function0 {
    public final Cursor cursor;
    public final Cursor other;

    public CursorPair(Cursor cursor, Cursor other) {
        super(0);
        this.cursor = cursor;
        this.other = other;
    }

    @Override
    public final Object invoke() {
        boolean nextHasNext = cursor.moveToNext();
        if (nextHasNext) {
            return other;
        } else {
            return null;
        }
    }
}
