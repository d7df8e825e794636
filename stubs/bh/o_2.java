// Stand-in for RxJava's internal MaybeSubscribeOn (R8 name); only the members app/callbacks calls; the published library never calls it here.
package bh;

public final class o_2<T> extends pg.h_2<T> {

    public o_2(pg.k_2<T> source, pg.o_2 scheduler) {
    }
}
