// Stand-in for RxJava's internal MaybePeek (R8 name); only the members app/callbacks calls; the published library never calls it here.
package bh;

public final class q_2<T> extends pg.h_2<T> {

    public q_2(pg.k_2<T> source, Object onSuccess, Object onError) {
    }
}
