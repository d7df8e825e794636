// Stand-in for firebase-inappmessaging's internal RateLimiterClient (decompiled name); only the
// members app/callbacks2 calls; the published library never calls it here.
package inappmessaging;

public final class RateLimiterClient {
    // Empty store used before anything was saved.
    public static final RateLimitStore DEFAULT_LIMITS = new RateLimitStore();

    public final Clock clock;

    public RateLimiterClient(Clock clock) {
        this.clock = clock;
    }

    // A counter starting now at zero.
    public LimitCounter newCounter() {
        return new LimitCounter(0L, clock.now());
    }

    public interface Clock {
        long now();
    }
}
