// Stand-in for firebase-inappmessaging-display's FirebaseInAppMessagingDisplay (R8 name ld.a_2);
// only the members app/callbacks2 calls; the published library never calls it here.
package ld;

import android.app.Activity;

public final class a_2 {
    // Message held for display and its callbacks.
    public xd.h_2 l;
    public jd.o_2 m;
    // The display's headless messaging instance.
    public final Object c;

    public a_2(Object headless) {
        this.c = headless;
    }

    // Shows the held message on the activity.
    public void b(Activity activity) {
        throw new UnsupportedOperationException("stand-in");
    }
}
