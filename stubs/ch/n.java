// Stand-in for rxjava's MaybeSwitchIfEmpty (R8 name ch.n, as firebase-inappmessaging uses it):
// the other source when the first is empty;
// only the members app/callbacks2 calls; the published library never calls it here.
package ch;

public final class n {
    public final Object source;
    public final Object other;

    public n(Object source, Object other) {
        this.source = source;
        this.other = other;
    }
}
