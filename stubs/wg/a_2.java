// Stand-in for RxJava's internal Functions (R8 name); only the members app/callbacks calls; the published library never calls it here.
package wg;

public final class a_2 {

    /** Functions.EMPTY_CONSUMER */
    public static final c_2 d = new c_2();

    private a_2() {
    }

    /** EmptyConsumer */
    public static final class c_2 {
    }

    /** Array2Func: a BiFunction taking an array */
    public static final class a_3<T1, T2, R> {

        public a_3(Object biFunction) {
        }
    }
}
