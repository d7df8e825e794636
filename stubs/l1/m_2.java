// Stand-in for media3's internal ListenerSet (R8 name); only the members app/callbacks calls; the published library never calls it here.
package l1;

public final class m_2 {

    private m_2() {
    }

    /** ListenerSet.Event: one call on one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }
}
