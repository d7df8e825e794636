// Stand-in for the ironSource SDK's internal events manager (not served here). The stand-in sends
// nothing anywhere.
package com.ironsource.mediationsdk.events;

public abstract class b_2 {

    // log one event
    public void b(d_2 event) {
    }
}
