// Stand-in for Firebase measurement (not served here): the payload encoder o9_2, which the
// merged helper only creates.
package com.google.android.gms.internal.measurement;

public final class o9_2 {
}
