// Stand-in for firebase-inappmessaging's internal impression storage client (R8 name td.z0_2);
// only the members app/callbacks2 calls; the published library never calls it here.
package td;

public final class z0_2 {
    private final w0_2 empty;

    public z0_2(w0_2 empty) {
        this.empty = empty;
    }

    // The empty entry.
    public w0_2 b() {
        return empty;
    }
}
