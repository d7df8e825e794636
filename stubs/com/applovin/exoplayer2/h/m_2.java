// Stand-in for AppLovin's bundled ExoPlayer MediaLoadData (R8 name com.applovin.exoplayer2.h.m_2);
// only the members app/callbacks2 calls; the published library never calls it here.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
