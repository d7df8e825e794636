// Stand-in for firebase-inappmessaging's CampaignImpressionList proto (R8 name); only the members app/callbacks calls; the published library never calls it here.
package gf;

public final class b_2 {

    private static final b_2 DEFAULT_INSTANCE = new b_2();

    /** getDefaultInstance */
    public static b_2 J() {
        return DEFAULT_INSTANCE;
    }
}
