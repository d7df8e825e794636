// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay, with its message and
// callbacks types under their R8 names (xd.h_2, jd.o_2); only the members app/callbacks2 calls.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {

    void displayMessage(xd.h_2 message, jd.o_2 callbacks);
}
