// Stand-in under the R8 name com.airbnb.epoxy.u_2 for Epoxy's EpoxyModel: each EpoxyModel /
// GeneratedModel method hands on to the short name the decompiled models override (a = handlePreBind,
// b = handlePostBind, c = addTo, e/f = bind, h = buildView, i = getDefaultLayout, j = getSpanSize,
// k = getViewType, l = id, t = unbind; d, q, u are addWithDebugValidation, onMutation and
// validateStateHasNotChangedSinceAdded). A model that overrides a library name itself (addTo,
// bind, buildView, ...) keeps it; those are left open.
package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewGroup;

public abstract class u_2<T> extends EpoxyModel<T> implements GeneratedModel<T> {

    public void a(T view, int position) {
    }

    public void b(int position, T view) {
    }

    public void c(EpoxyController controller) {
        if (controller instanceof p) {
            c((p) controller);
        } else {
            controller.addInternal(this);
        }
    }

    public void c(p controller) {
        controller.addInternal(this);
    }

    @SuppressWarnings("unchecked")
    public void e(EpoxyModel<?> previousModel, Object view) {
        f((T) view);
    }

    public void e(u_2<?> previousModel, T view) {
        e((EpoxyModel<?>) previousModel, view);
    }

    public void f(T view) {
        super.bind(view);
    }

    public View h(ViewGroup parent) {
        return super.buildView(parent);
    }

    public abstract int i();

    public int j(int totalSpanCount) {
        return 1;
    }

    public int k() {
        return 0;
    }

    public EpoxyModel l(long id) {
        super.id(id);
        return this;
    }

    public void t(T view) {
        super.unbind(view);
    }

    public u_2 m(CharSequence key) {
        super.id(key);
        return this;
    }

    public u_2 n(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    protected final void d(EpoxyController controller) {
        addWithDebugValidation(controller);
    }

    protected final void q() {
        onMutation();
    }

    protected final void u(int position, String message) {
        validateStateHasNotChangedSinceAdded(message, position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, T view, int position) {
        a(view, position);
    }

    @Override
    public final void handlePostBind(T view, int position) {
        b(position, view);
    }

    @Override
    public void addTo(EpoxyController controller) {
        c(controller);
    }

    @Override
    public final void bind(T view, EpoxyModel<?> previouslyBoundModel) {
        if (previouslyBoundModel instanceof u_2) {
            e((u_2) previouslyBoundModel, view);
        } else {
            e((EpoxyModel) previouslyBoundModel, view);
        }
    }

    @Override
    public void bind(T view) {
        f(view);
    }

    @Override
    public View buildView(ViewGroup parent) {
        return h(parent);
    }

    @Override
    protected int getDefaultLayout() {
        return i();
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return j(totalSpanCount);
    }

    @Override
    protected int getViewType() {
        return k();
    }

    @Override
    public EpoxyModel<T> id(long id) {
        return l(id);
    }

    @Override
    public void unbind(T view) {
        t(view);
    }
}
