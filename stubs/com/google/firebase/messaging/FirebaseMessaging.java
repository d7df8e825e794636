// Stand-in for Firebase Messaging's FirebaseMessaging (not served here); only the members app/callbacks calls; the published library never calls it here.
package com.google.firebase.messaging;

import android.content.Context;

public final class FirebaseMessaging {

    /** the context it was made with */
    public Context d;
}
