// Stand-in for firebase-inappmessaging's internal campaign-filtering function (R8 name); only the members app/callbacks calls; the published library never calls it here.
package p1;

public final class a0_2 {

    public a0_2(td.j0_2 manager, String event) {
    }
}
