// Stand-in for rxjava's MaybeMap (R8 name ch.k_2, as firebase-inappmessaging uses it):
// the source's item mapped by the step;
// only the members app/callbacks2 calls; the published library never calls it here.
package ch;

public final class k_2 {
    public final Object source;
    public final Object mapper;

    public k_2(Object source, Object mapper) {
        this.source = source;
        this.mapper = mapper;
    }
}
