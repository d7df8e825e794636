// Stand-in for firebase-inappmessaging's FetchEligibleCampaignsResponse proto (R8 name); only the members app/callbacks calls; the published library never calls it here.
package gf;

public final class e_2 {

    private static final e_2 DEFAULT_INSTANCE = new e_2();

    /** getDefaultInstance */
    public static e_2 M() {
        return DEFAULT_INSTANCE;
    }
}
