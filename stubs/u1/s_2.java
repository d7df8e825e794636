// Stand-in for media3's internal audio sink error (R8 name u1.s_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package u1;

public final class s_2 extends Exception {

    public s_2(String message) {
        super(message);
    }
}
