// Stand-in for datatransport's internal Uploader (R8 name g9.k_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package g9;

public final class k_2 {
    // The event store and the client health metrics store (one SQLite store in the library).
    public final h9.o_2 c;
    public final h9.o_2 i;

    public k_2(h9.o_2 eventStore, h9.o_2 metricsStore) {
        this.c = eventStore;
        this.i = metricsStore;
    }
}
