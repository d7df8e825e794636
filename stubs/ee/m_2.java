// Stand-in for firebase-messaging's internal service starter (R8 name ee.m_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package ee;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class m_2 {

    private m_2() {
    }

    // Hands the intent to the messaging service; the task gives its result code.
    public static Task a(Context context, Intent intent) {
        throw new UnsupportedOperationException("stand-in");
    }
}
