// Stand-in for RxJava's internal MaybeFlatten (R8 name); only the members app/callbacks calls; the published library never calls it here.
package bh;

public final class h_2<T> extends pg.h_2<T> {

    public h_2(pg.k_2<?> source, Object mapper) {
    }
}
