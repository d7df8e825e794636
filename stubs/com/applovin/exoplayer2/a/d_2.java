// Stand-in for an R8-merged lambda of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.a.d_2);
// only the members app/callbacks2 calls; the published library never calls it here.
package com.applovin.exoplayer2.a;

public final class d_2 {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public d_2(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }
}
