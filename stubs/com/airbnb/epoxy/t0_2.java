// Stand-in under the R8 name com.airbnb.epoxy.t0_2 for Epoxy's WrappedEpoxyModelClickListener (a
// final class): hands every click on to one.
package com.airbnb.epoxy;

import android.view.View;

public final class t0_2<T extends EpoxyModel<?>, V> implements View.OnClickListener {
    private final WrappedEpoxyModelClickListener<T, V> listener;

    public t0_2(OnModelClickListener<T, V> clickListener) {
        this.listener = new WrappedEpoxyModelClickListener<>(clickListener);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof t0_2 && listener.equals(((t0_2<?, ?>) o).listener);
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }
}
