// Stand-in for Firebase Messaging's internal notification-delegation setup (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package notifications;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DelegationSetupTask implements Runnable {

    public DelegationSetupTask(Context context, boolean enabled, TaskCompletionSource source) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("stand-in");
    }
}
