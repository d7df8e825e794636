// Stand-in under the R8 name jc.a_2 (Firebase.analytics) : hands on to the app's analytics facade,
// analytics.Analytics, which wraps Firebase Analytics.
package jc;

import analytics.Analytics;

public final class a_2 {

    private a_2() {
    }

    // Firebase.analytics
    public static Analytics a() {
        return Analytics.getInstance();
    }
}
