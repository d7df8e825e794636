// Stand-in for firebase-inappmessaging's internal RateLimitProto.RateLimit (decompiled name);
// only the members app/callbacks2 calls; the published library never calls it here.
package inappmessaging;

import java.util.HashMap;
import java.util.Map;

public final class RateLimitStore {
    private final Map<String, LimitCounter> counters = new HashMap<>();

    public LimitCounter getCounterOrDefault(String key, LimitCounter fallback) {
        LimitCounter counter = counters.get(key);
        return counter != null ? counter : fallback;
    }
}
