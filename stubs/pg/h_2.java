// Stand-in for RxJava's internal Maybe (R8 name); only the members app/callbacks calls; the published library never calls it here.
package pg;

public abstract class h_2<T> implements k_2<T> {

    /** Maybe.just */
    public static <T> h_2<T> e(T item) {
        throw new UnsupportedOperationException("stand-in");
    }

    /** defaultIfEmpty */
    public final h_2<T> b(T defaultItem) {
        throw new UnsupportedOperationException("stand-in");
    }

    /** onErrorResumeNext */
    public final h_2<T> f(k_2<? extends T> next) {
        throw new UnsupportedOperationException("stand-in");
    }

    /** switchIfEmpty */
    public final h_2<T> h(k_2<? extends T> other) {
        throw new UnsupportedOperationException("stand-in");
    }
}
