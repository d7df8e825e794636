// Stand-in for firebase-inappmessaging's internal impression store (R8 name td.x0_2); only the
// members app/callbacks2 calls; the published library never calls it here.
package td;

public final class x0_2 {

    // The stored entry of the campaign, or the fallback when none is stored.
    public w0_2 J(String campaignId, w0_2 fallback) {
        throw new UnsupportedOperationException("stand-in");
    }
}
