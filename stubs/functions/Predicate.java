// Stand-in for rxjava's Predicate (decompiled name functions.Predicate), as
// firebase-inappmessaging uses it; only the members app/callbacks2 calls; the published library
// never calls it here.
package functions;

public interface Predicate<T> {
    boolean test(T input);
}
