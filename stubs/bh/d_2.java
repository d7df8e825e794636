// Stand-in for RxJava's internal MaybeEmpty (R8 name); only the members app/callbacks calls; the published library never calls it here.
package bh;

public final class d_2 extends pg.h_2<Object> {

    public static final d_2 c = new d_2();

    private d_2() {
    }
}
