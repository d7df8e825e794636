// Stand-in for the ironSource ads SDK (see IronSource.java).
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
