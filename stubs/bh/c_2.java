// Stand-in for RxJava's internal MaybeCreate (R8 name); only the members app/callbacks calls; the published library never calls it here.
package bh;

public final class c_2<T> extends pg.h_2<T> {

    public c_2(Object onSubscribe) {
    }
}
