// Stand-in for rxjava's MaybePeek (R8 name ch.h_2, as firebase-inappmessaging uses it):
// the source with an action on its item;
// only the members app/callbacks2 calls; the published library never calls it here.
package ch;

public final class h_2 {
    public final Object source;
    public final Object onSuccess;

    public h_2(Object source, Object onSuccess) {
        this.source = source;
        this.onSuccess = onSuccess;
    }
}
