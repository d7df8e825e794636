// Stand-in for firebase-inappmessaging's internal CampaignAnalytics proto (decompiled name); only
// the members app/callbacks2 calls; the published library never calls it here.
package eventproto;

public final class MetricEvent extends com.google.protobuf.w_2 {
    private EventType eventType;

    public static void setEventType(MetricEvent event, EventType eventType) {
        event.eventType = eventType;
    }

    // toByteArray
    public byte[] p() {
        throw new UnsupportedOperationException("stand-in");
    }
}
