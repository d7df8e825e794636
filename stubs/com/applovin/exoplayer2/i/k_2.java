// Stand-in for AppLovin's bundled ExoPlayer subtitle output buffer (R8 name); only the members app/callbacks calls; the published library never calls it here.
package com.applovin.exoplayer2.i;

public abstract class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
