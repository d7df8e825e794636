// Stand-in for firebase-inappmessaging's internal FetchEligibleCampaignsResponse (decompiled
// name); only the members app/callbacks2 calls; the published library never calls it here.
package campaigndata;

public final class CampaignsResponse {
}
