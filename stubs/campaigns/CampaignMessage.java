// Stand-in for firebase-inappmessaging's internal InAppMessage model (decompiled name); only the
// members app/callbacks2 calls; the published library never calls it here.
package campaigns;

public final class CampaignMessage {
}
