// Stand-in for firebase-inappmessaging's internal log-on-error consumer (R8 name); only the members app/callbacks calls; the published library never calls it here.
package td;

public final class s_2 {

    public s_2(int kind) {
    }
}
