// Stand-in for AppLovin's bundled ExoPlayer AnalyticsCollector (R8 name); only the members app/callbacks and app/callbacks2 call; the published library never calls it here.
package com.applovin.exoplayer2.a;

public final class a_2 {

    /** a listener-set event lambda */
    public static void m(b_2.a_2 eventTime, b_2 listener) {
        throw new UnsupportedOperationException("stand-in");
    }

    /** release step */
    public static void b0(a_2 collector) {
        throw new UnsupportedOperationException("stand-in");
    }

    // listener-set event lambdas of app/callbacks2 (the middle argument is the event's value)
    public static void c(b_2.a_2 eventTime, Object value, b_2 listener) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void o(b_2.a_2 eventTime, Object value, b_2 listener) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void E(b_2.a_2 eventTime, Object value, b_2 listener) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void g0(b_2.a_2 eventTime, Object value, b_2 listener) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void h0(b_2.a_2 eventTime, Object value, b_2 listener) {
        throw new UnsupportedOperationException("stand-in");
    }
}
