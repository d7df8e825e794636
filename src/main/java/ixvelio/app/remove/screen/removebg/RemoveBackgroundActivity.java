/*
 * Hosts the remove-background flow in a fragment container. It starts ActivityLaunchJob once the
 * lifecycle is started and logs a launch analytics event.
 */
package ixvelio.app.remove.screen.removebg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwnerKt;

import analytics.Analytics;

import app.base.BaseActivity;

import remove.ActivityLaunchJob;

import ixvelio.app.remove.R;

public final class RemoveBackgroundActivity extends BaseActivity {
    @Override
    public final void onImagePicked() {
        // Picking an image shows the progress dialog with an empty message.
        showLoading("");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_remove_background, (ViewGroup) null, false);
        if (inflate != null) {
            setContentView((FragmentContainerView) inflate);
            // launchWhenStarted holds the job back until the activity reaches STARTED.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ActivityLaunchJob(this));
            Bundle bundle1 = new Bundle();
            Analytics.getInstance().logEvent("REMOVEBG_RESULT_LAUNCH", bundle1);
            return;
        }
        // Reached only when inflation returns null.
        throw new NullPointerException("rootView");
    }
}
