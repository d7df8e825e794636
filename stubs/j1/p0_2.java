// Stand-in for media3's Player (R8 name); only the members app/callbacks calls; the published library never calls it here.
package j1;

public final class p0_2 {

    private p0_2() {
    }

    /** Player.Listener */
    public interface c_2 {
        void G(Object value);
    }
}
