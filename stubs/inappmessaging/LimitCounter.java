// Stand-in for firebase-inappmessaging's internal RateLimitProto.Counter (decompiled name); only
// the members app/callbacks2 calls; the published library never calls it here.
package inappmessaging;

public final class LimitCounter {
    private final long value;
    private final long startTime;

    public LimitCounter(long value, long startTime) {
        this.value = value;
        this.startTime = startTime;
    }

    public long getValue() {
        return value;
    }

    public long getStartTime() {
        return startTime;
    }
}
