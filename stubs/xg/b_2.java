// Stand-in for RxJava's internal FuseToFlowable (R8 name); only the members app/callbacks calls; the published library never calls it here.
package xg;

public interface b_2<T> {
    pg.d_2<T> d();
}
