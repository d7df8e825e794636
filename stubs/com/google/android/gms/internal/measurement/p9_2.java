// Stand-in for Firebase measurement (not served here): the payload decoder p9_2, which the
// merged helper only creates.
package com.google.android.gms.internal.measurement;

public final class p9_2 {
}
