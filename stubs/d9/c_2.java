// Stand-in for datatransport's internal LogEventDropped (R8 name d9.c_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package d9;

public final class c_2 {

    private c_2() {
    }

    // Reason an event was dropped (the library's own spelling).
    public enum a_2 {
        REASON_UNKNOWN,
        INVALID_PAYLOD
    }
}
