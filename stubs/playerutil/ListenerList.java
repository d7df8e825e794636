// Stand-in for AppLovin's bundled ExoPlayer ListenerSet (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package playerutil;

public final class ListenerList {

    private ListenerList() {
    }

    public interface Event {
        void invoke(Object listener);
    }
}
