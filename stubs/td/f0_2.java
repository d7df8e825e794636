// Stand-in for firebase-inappmessaging's internal campaign-selecting function (R8 name); only the members app/callbacks calls; the published library never calls it here.
package td;

public final class f0_2 {

    public f0_2(j0_2 manager, String event, g_2 filter, p1.a0_2 campaignFilter, j1.t0_2 mapper) {
    }
}
