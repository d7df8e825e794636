/*
 * Reacts to lifecycle events for one LifecycleFlowCollector. On ON_START it stores in the
 * collector a Job obtained from h_2.g with the owner's lifecycle scope and a
 * FlowObserverSubscriber for that collector. On ON_STOP it cancels that job and clears the field.
 * All other events are ignored.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.h_2;
import kotlinx.coroutines.Job;

public final class LifecycleJobObserver implements LifecycleEventObserver {
    public final LifecycleFlowCollector target;

    public LifecycleJobObserver(LifecycleFlowCollector lifecycleFlowCollector) {
        this.target = lifecycleFlowCollector;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LifecycleFlowCollector lifecycleFlowCollector = this.target;
        Intrinsics.checkNotNullParameter(lifecycleFlowCollector, "this$0");
        switch (event) {
            case ON_START:
                // The returned Job is kept so that ON_STOP can cancel it. Any previous job in the
                // field is overwritten without being cancelled.
                lifecycleFlowCollector.job = h_2.g(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0, new FlowObserverSubscriber(lifecycleFlowCollector, null), 3);
                return;
            case ON_STOP:
                Job job = lifecycleFlowCollector.job;
                if (job != null) {
                    job.cancel(null);
                }
                // Clearing the field makes a second ON_STOP without an ON_START a no-op.
                lifecycleFlowCollector.job = null;
                return;
            default:
                return;
        }
    }
}
