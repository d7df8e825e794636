// Stand-in for datatransport's internal event with its context (R8 name a9.u_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package a9;

public final class u_2 {
}
