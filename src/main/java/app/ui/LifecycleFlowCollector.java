package app.ui;

import androidx.lifecycle.LifecycleOwner;

import app.enhance.ui.ObserveInLifecycleContinuation;

import ci.Function2;

import di.Intrinsics;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.flow.c_2;
import kotlinx.coroutines.flow.y_2;

import qh.Unit;

import uh.Continuation;

public final class LifecycleFlowCollector<T> {
    public final Function2<T, Continuation<? super Unit>, Object> block;
    public final c_2<T> flow;
    public b2_2 job;

    public LifecycleFlowCollector(LifecycleOwner lifecycleOwner, y_2 sharedFlow, ObserveInLifecycleContinuation observeInLifecycleContinuation) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // These unchecked casts assume the flow and block were built for the same T.
        this.flow = (c_2<T>) sharedFlow;
        this.block = (Function2<T, Continuation<? super Unit>, Object>) observeInLifecycleContinuation;
        // Registering here ties collection to this owner's lifecycle. job stays null until the
        // first start event.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleJobObserver(this));
    }
}
