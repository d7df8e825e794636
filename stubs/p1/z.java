// Stand-in for an R8-merged lambda class (p1.z): here only its firebase-inappmessaging branch, the
// impression filter step app/callbacks2 builds; the published library never calls it here.
package p1;

public final class z {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public z(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }
}
