// Stand-in for the ironSource SDK's internal per-event data provider of an ad unit (not served here).
package com.ironsource.mediationsdk.adunit.b;

import java.util.Map;

public interface c_2 {

    // the extra data for one event
    Map<String, Object> a(b_2 event);
}
