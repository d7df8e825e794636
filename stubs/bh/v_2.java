// Stand-in for RxJava's internal MaybeZipArray (R8 name); only the members app/callbacks calls; the published library never calls it here.
package bh;

public final class v_2<T> extends pg.h_2<T> {

    public v_2(Object zipper, pg.k_2[] sources) {
    }
}
