// Stand-in under the R8 name k42: the exception the before/after slider logs when it has no image
// to clip (nothing laid out yet).
package com.google.android.gms.internal.ads;

public final class k42 extends IllegalStateException {

    public k42() {
        super("Slider image unavailable");
    }
}
