// Stand-in for rxjava's MaybeJust (R8 name ch.j_2, as firebase-inappmessaging uses it):
// a source of one item;
// only the members app/callbacks2 calls; the published library never calls it here.
package ch;

public final class j_2 {
    public final Object value;

    public j_2(Object value) {
        this.value = value;
    }
}
