// Stand-in for an R8-merged lambda of datatransport (j1.l0_2), here the cursor step of a store
// query; only the members app/callbacks2 calls; the published library never calls it here.
package j1;

import android.database.Cursor;

public final class l0_2 implements h9.o_2.a_2 {
    public final int kind;

    public l0_2(int kind) {
        this.kind = kind;
    }

    // Whether the query found a row.
    @Override
    public Object apply(Object cursor) {
        return ((Cursor) cursor).getCount() > 0;
    }
}
