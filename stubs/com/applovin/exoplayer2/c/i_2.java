// Stand-in for AppLovin's bundled ExoPlayer DecoderOutputBuffer (R8 name); only the members app/callbacks calls; the published library never calls it here.
package com.applovin.exoplayer2.c;

public abstract class i_2 {

    /** Owner */
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
