// Stand-in for firebase-inappmessaging's internal RateLimit (decompiled name); only the members
// app/callbacks2 calls; the published library never calls it here.
package campaigns;

public final class RateLimit {
    private final String key;
    private final long limit;
    private final long timeToLive;

    public RateLimit(String key, long limit, long timeToLive) {
        this.key = key;
        this.limit = limit;
        this.timeToLive = timeToLive;
    }

    public String getKey() {
        return key;
    }

    public long getLimit() {
        return limit;
    }

    public long getTimeToLive() {
        return timeToLive;
    }
}
