// Stand-in for AppLovin's bundled ExoPlayer subtitle decoder (R8 name); only the members app/callbacks calls; the published library never calls it here.
package com.applovin.exoplayer2.i;

public abstract class d_2 {

    /** releaseOutputBuffer */
    public void a(k_2 buffer) {
        throw new UnsupportedOperationException("stand-in");
    }
}
