// Stand-in for firebase-inappmessaging's internal campaign-to-message mapping function (R8 name); only the members app/callbacks calls; the published library never calls it here.
package j1;

public final class t0_2 {

    public t0_2() {
    }
}
