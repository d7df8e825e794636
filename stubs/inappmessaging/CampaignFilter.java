// Stand-in for firebase-inappmessaging's internal campaign schedule filter (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package inappmessaging;

public final class CampaignFilter {

    public DevicePolicy devicePolicy;
    public Clock clock;

    public static final class DevicePolicy {
        public boolean ignoreSchedule;
    }

    public interface Clock {
        long now();
    }
}
