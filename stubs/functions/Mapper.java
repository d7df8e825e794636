// Stand-in for rxjava's Function (decompiled name functions.Mapper), as firebase-inappmessaging
// uses it; only the members app/callbacks2 calls; the published library never calls it here.
package functions;

public interface Mapper<T, R> {
    R apply(T input);
}
