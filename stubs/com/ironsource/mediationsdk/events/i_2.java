// Stand-in for the ironSource SDK's internal events manager of rewarded video and offerwall (not served here).
package com.ironsource.mediationsdk.events;

public final class i_2 extends b_2 {

    private static final i_2 INSTANCE = new i_2();

    public static i_2 d() {
        return INSTANCE;
    }
}
