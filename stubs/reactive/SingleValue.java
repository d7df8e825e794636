// Stand-in for rxjava's Maybe (decompiled name reactive.SingleValue), as firebase-inappmessaging
// uses it; only the members app/callbacks2 calls; the published library never calls it here.
package reactive;

public final class SingleValue<T> {
    public final T value;

    private SingleValue(T value) {
        this.value = value;
    }

    // Maybe.just
    public static <T> SingleValue<T> of(T value) {
        return new SingleValue<>(value);
    }
}
