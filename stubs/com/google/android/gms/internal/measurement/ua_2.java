// Stand-in for Firebase measurement (not served here): the flag holder ua_2.d; zza() gives the
// flags and zzk() one flag's value. Without the service every flag is off.
package com.google.android.gms.internal.measurement;

public final class ua_2 {

    public static final ua_2 d = new ua_2();

    private ua_2() {
    }

    public ua_2 zza() {
        return this;
    }

    public Object zzk() {
        return Boolean.FALSE;
    }
}
