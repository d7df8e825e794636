// Stand-in for firebase-inappmessaging's internal step lambda (R8 name o1.u_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package o1;

public final class u_2 {
    public final Object owner;
    public final int kind;

    public u_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
