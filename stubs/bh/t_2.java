// Stand-in for RxJava's internal MaybeToFlowable (R8 name); only the members app/callbacks calls; the published library never calls it here.
package bh;

public final class t_2<T> extends pg.d_2<T> {

    public t_2(pg.k_2<T> source) {
    }
}
