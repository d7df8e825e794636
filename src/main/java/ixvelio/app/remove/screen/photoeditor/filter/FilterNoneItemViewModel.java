/*
 * Epoxy model for the no-filter card, whose only bound value is the click listener. c() adds the
 * model to the controller with no required attribute, and f() and e() copy the listener onto
 * FilterNoneItemView. b() sizes the card and hands the stored listener to setOnClickListener.
 * equals and hashCode depend on superclass state and on whether a listener is present, so the
 * listener's identity never makes two models differ.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import callbacks.NoneFilterClickListener;

import com.airbnb.epoxy.p;
import com.airbnb.epoxy.t0_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.z;

import runtime.HashMixer;

import ixvelio.app.remove.R;

public final class FilterNoneItemViewModel extends u_2 implements z<FilterNoneItemView> {
    public t0_2 clickListener = null;

    @Override
    public final void a(Object object, int position) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        FilterNoneItemView view = (FilterNoneItemView) object;
        u(position, "The model was changed during the bind call.");
        // These are the same width and height dimens that FilterItemView.updateViews uses, so this
        // card matches the filter cards in size and replaces the wrap content set in h.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = view.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_width);
        layoutParams.height = view.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_height);
        // The view's stored listener reaches the card only here; e and f only store it.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void c(p controller) {
        controller.addInternal(this);
        // Unlike FilterItemViewModel.c, there is no required attribute, so this step has no
        // missing-value check.
        d(controller);
    }

    @Override
    public final void e(u_2 previousModel, Object object) {
        FilterNoneItemView view = (FilterNoneItemView) object;
        // With no previous model of the same type, the listener is pushed unconditionally.
        if (!(previousModel instanceof FilterNoneItemViewModel)) {
            view.setClickListener(this.clickListener);
        } else {
            FilterNoneItemViewModel that = (FilterNoneItemViewModel) previousModel;
            t0_2 clickListener = this.clickListener;
            // only the presence of a listener is compared
            if ((clickListener == null) != (that.clickListener == null)) {
                view.setClickListener(clickListener);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterNoneItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FilterNoneItemViewModel that = (FilterNoneItemViewModel) o;
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void f(Object object) {
        ((FilterNoneItemView) object).setClickListener(clickListener);
    }

    @Override
    public final View h(ViewGroup parent) {
        Context context = parent.getContext();
        View view = new FilterNoneItemView(context, null);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // With mixed base h, the hash is h + 1 when a listener is set and h when it is not.
        return HashMixer.mix(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final u_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void t(Object object) {
        ((FilterNoneItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "FilterItemNoneViewModel_{clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    public final FilterNoneItemViewModel clickListener(com.airbnb.epoxy.OnModelClickListener listener) {
        q();
        // Each call wraps the listener anew, and only its presence matters for equality.
        clickListener = new t0_2<>(listener);
        return this;
    }
}
