// Stand-in for one of the ironSource SDK's internal ad-unit event senders (not served here); it
// holds the d_2 that sends its events.
package com.ironsource.mediationsdk.adunit.b;

public final class h_2 {

    public final Object a;

    public h_2(Object sender) {
        this.a = sender;
    }
}
