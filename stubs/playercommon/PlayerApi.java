// Stand-in for AppLovin's bundled ExoPlayer Player (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package playercommon;

import java.util.List;

public final class PlayerApi {

    private PlayerApi() {
    }

    /** Player.Listener: onCues */
    public interface Listener {
        void onListUpdate(List list);
    }
}
