// Stand-in for rxjava's Action (decompiled name functions.Action), as firebase-inappmessaging uses
// it; only the members app/callbacks2 calls; the published library never calls it here.
package functions;

public interface Action {
    void run();
}
