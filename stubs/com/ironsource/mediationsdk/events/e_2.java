// Stand-in for the ironSource SDK's internal events manager of interstitial and banner (not served here).
package com.ironsource.mediationsdk.events;

public final class e_2 extends b_2 {

    private static final e_2 INSTANCE = new e_2();

    public static e_2 d() {
        return INSTANCE;
    }
}
