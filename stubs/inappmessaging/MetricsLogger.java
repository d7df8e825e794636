// Stand-in for firebase-inappmessaging's internal MetricsLoggerClient (decompiled name); only the
// members app/callbacks2 calls; the published library never calls it here.
package inappmessaging;

import java.util.HashMap;

import campaigns.CampaignMessage;

public final class MetricsLogger {
    // Dismiss and error types mapped to their metric values.
    public static final HashMap<Object, Object> typeMap = new HashMap<>();

    // Sends the encoded metric events.
    public final Object transport;

    public MetricsLogger(Object transport) {
        this.transport = transport;
    }

    // A metric event builder for the message, filled with the campaign and client data.
    public com.google.protobuf.w_2.a_2 newEventBuilder(CampaignMessage message, String installationToken) {
        throw new UnsupportedOperationException("stand-in");
    }
}
