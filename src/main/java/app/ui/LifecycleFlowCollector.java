/*
 * Binds a flow and a collecting block to a lifecycle owner. The constructor registers a
 * LifecycleJobObserver on the owner's lifecycle. That observer fills the job field on ON_START and
 * cancels and clears it on ON_STOP. Collection is therefore tied to the started state.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import app.enhance.ui.ObserveInLifecycleContinuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LifecycleFlowCollector<T> {
    public final Function2<T, Continuation<? super Unit>, Object> block;
    public final Flow<T> flow;
    public Job job;

    public LifecycleFlowCollector(LifecycleOwner lifecycleOwner, Flow<T> sharedFlow, ObserveInLifecycleContinuation observeInLifecycleContinuation) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.flow = sharedFlow;
        // The continuation is cast to Function2 without a check, so an object of another type
        // fails with ClassCastException.
        this.block = (Function2<T, Continuation<? super Unit>, Object>) (Function2) observeInLifecycleContinuation;
        lifecycleOwner.getLifecycle().addObserver(new LifecycleJobObserver(this));
    }
}
