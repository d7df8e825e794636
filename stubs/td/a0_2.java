// Stand-in for firebase-inappmessaging's internal service-fetching function (R8 name); only the members app/callbacks calls; the published library never calls it here.
package td;

public final class a0_2 {

    public a0_2(j0_2 manager, int kind, pg.h_2 installationData) {
    }
}
