// Stand-in for firebase-inappmessaging's internal CampaignCacheClient (decompiled name); only the
// members app/callbacks2 calls; the published library never calls it here.
package inappmessaging;

import campaigndata.CampaignsResponse;
import reactive.SingleValue;

public final class CampaignCache {
    // Response used when nothing is cached.
    public static final CampaignsResponse DEFAULT_RESPONSE = new CampaignsResponse();

    public SingleValue<CampaignsResponse> cachedResponse;
}
