// Stand-in for RxJava's internal MaybeFilter (R8 name); only the members app/callbacks calls; the published library never calls it here.
package bh;

public final class e_2<T> extends pg.h_2<T> {

    public e_2(pg.k_2<T> source, Object predicate) {
    }
}
