// Stand-in for Crashlytics' internal analytics event receiver (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package analyticsevents;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle bundle);
}
