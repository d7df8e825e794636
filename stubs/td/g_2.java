// Stand-in for firebase-inappmessaging's internal response filter (kind 0: cache, 1: stream manager) (R8 name); only the members app/callbacks calls; the published library never calls it here.
package td;

public final class g_2 {

    public g_2(Object owner, int kind) {
    }
}
