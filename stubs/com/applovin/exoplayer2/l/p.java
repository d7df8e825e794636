// Stand-in for AppLovin's bundled ExoPlayer ListenerSet (R8 name); only the members app/callbacks calls; the published library never calls it here.
package com.applovin.exoplayer2.l;

public final class p {

    private p() {
    }

    /** Event */
    public interface a_2 {
        void invoke(Object listener);
    }
}
