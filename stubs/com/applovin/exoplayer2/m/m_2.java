// Stand-in for AppLovin's bundled ExoPlayer VideoFrameReleaseHelper (R8 name); only the members app/callbacks calls; the published library never calls it here.
package com.applovin.exoplayer2.m;

import android.view.Display;

public final class m_2 {

    /** the default display changed */
    public static void a(m_2 helper, Display display) {
        throw new UnsupportedOperationException("stand-in");
    }

    /** DisplayHelper */
    public static final class b_2 {

        /** Listener */
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
