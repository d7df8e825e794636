// Stand-in for datatransport's internal SynchronizationGuard (R8 name i9.b_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package i9;

public interface b_2 {

    // CriticalSection: the work run under the guard.
    interface a_2 {
        Object n();
    }
}
