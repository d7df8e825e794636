// Stand-in for rxjava's MaybeFilter (R8 name ch.e_2, as firebase-inappmessaging uses it):
// the source's item when the step lets it through;
// only the members app/callbacks2 calls; the published library never calls it here.
package ch;

public final class e_2 {
    public final Object source;
    public final Object predicate;

    public e_2(Object source, Object predicate) {
        this.source = source;
        this.predicate = predicate;
    }
}
