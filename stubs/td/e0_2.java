// Stand-in for firebase-inappmessaging's internal log-on-success consumer (R8 name); only the members app/callbacks calls; the published library never calls it here.
package td;

public final class e0_2 {

    public e0_2(int kind) {
    }
}
