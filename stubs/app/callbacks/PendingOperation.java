// Stand-in for a library's pending operation (decompiled name, left unqualified in the R8-merged
// DeferredRunnable, whose type 0 runs it); only the member app/callbacks calls; the published
// library never calls it here.
package app.callbacks;

public abstract class PendingOperation {

    public abstract void execute();
}
