// Stand-in under the R8 name androidx.activity.result.a_2 for ActivityResult, read through its
// fields: c is the result code, d the data intent.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {

    public final int c;
    public final Intent d;

    public a_2(int resultCode, Intent data) {
        this.c = resultCode;
        this.d = data;
    }

    public a_2(ActivityResult result) {
        this(result.getResultCode(), result.getData());
    }
}
