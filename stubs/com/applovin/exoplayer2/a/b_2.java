// Stand-in for AppLovin's bundled ExoPlayer AnalyticsListener (R8 name); only the members app/callbacks calls; the published library never calls it here.
package com.applovin.exoplayer2.a;

public interface b_2 {

    /** EventTime */
    final class a_2 {
    }
}
