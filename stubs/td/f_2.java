// Stand-in for firebase-inappmessaging's internal response-writing consumer (kind 0: cache, 1: stream manager) (R8 name); only the members app/callbacks calls; the published library never calls it here.
package td;

public final class f_2 {

    public f_2(Object owner, int kind) {
    }
}
