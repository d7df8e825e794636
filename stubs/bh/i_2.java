// Stand-in for RxJava's internal MaybeFromCallable (R8 name); only the members app/callbacks calls; the published library never calls it here.
package bh;

public final class i_2<T> extends pg.h_2<T> {

    public i_2(Object callable) {
    }
}
