// Stand-in for RxJava's internal MaybeSource (R8 name); only the members app/callbacks calls; the published library never calls it here.
package pg;

public interface k_2<T> {
}
