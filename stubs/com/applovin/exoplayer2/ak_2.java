// Stand-in for AppLovin's bundled ExoPlayer PlaybackException (R8 name com.applovin.exoplayer2.ak_2);
// only the members app/callbacks2 calls; the published library never calls it here.
package com.applovin.exoplayer2;

public final class ak_2 extends Exception {

    public ak_2(String message) {
        super(message);
    }
}
