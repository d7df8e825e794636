// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks (R8 name
// jd.o_2); only the members app/callbacks2 calls; the published library never calls it here.
package jd;

public interface o_2 {
}
