// Stand-in for RxJava's internal Flowable (R8 name); only the members app/callbacks calls; the published library never calls it here.
package pg;

public abstract class d_2<T> {
}
