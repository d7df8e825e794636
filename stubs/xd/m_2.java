// Stand-in for firebase-inappmessaging's internal campaign metadata (R8 name xd.m_2); only the
// members app/callbacks2 calls; the published library never calls it here.
package xd;

public final class m_2 {
    private final String campaignId;

    public m_2(String campaignId) {
        this.campaignId = campaignId;
    }

    // The campaign id.
    public String b() {
        return campaignId;
    }
}
