// Stand-in for datatransport's Priority (decompiled package transportapi); only the members
// app/callbacks2 calls; the published library never calls it here.
package transportapi;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
