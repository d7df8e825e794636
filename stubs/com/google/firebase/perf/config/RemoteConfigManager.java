// Stand-in for Firebase Performance's RemoteConfigManager (not served here); only the member
// app/callbacks calls; the published library never calls it here.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {

    /** the remote-config fetch failed */
    public static void b(RemoteConfigManager manager, Exception exception) {
        throw new UnsupportedOperationException("stand-in");
    }
}
