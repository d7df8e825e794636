package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.OnModelClickListener;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import runtime.HashMixer;

import ixvelio.app.remove.R;

/**
 * Model for the "no filter" tile. For the click listener, only whether one is set counts in
 * equality and hashing, so swapping one listener for another is not seen as a change.
 */
public final class FilterNoneItemViewModel extends EpoxyModel implements GeneratedModel {
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        FilterNoneItemView view = (FilterNoneItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Replaces the wrap-content size that h sets with the fixed option size. The view must
        // already have layout params, which h always provides.
        layoutParams.width = view.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_width);
        layoutParams.height = view.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_height);
        // Attaches whatever listener e or f last stored on the view. After t has run, that stored
        // value is null and the tile has no click handler.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        FilterNoneItemView view = (FilterNoneItemView) object;
        if (!(previousModel instanceof FilterNoneItemViewModel)) {
            // With no comparable previous model, the listener is always copied.
            view.setClickListener(this.clickListener);
        } else {
            FilterNoneItemViewModel that = (FilterNoneItemViewModel) previousModel;
            WrappedEpoxyModelClickListener clickListener = this.clickListener;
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
        // Must agree with hashCode, which also counts only whether a listener is present.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void bind(Object object) {
        ((FilterNoneItemView) object).setClickListener(clickListener);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        View view = new FilterNoneItemView(context, null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; b replaces this
        // size later.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // Adds 1 when a listener is set and 0 otherwise, matching equals.
        return HashMixer.mix(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views here are built in code by h, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object object) {
        ((FilterNoneItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "FilterItemNoneViewModel_{clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    public final FilterNoneItemViewModel clickListener(OnModelClickListener listener) {
        onMutation();
        // Each call wraps the listener in a new WrappedEpoxyModelClickListener; equality still sees only that one is
        // present.
        clickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
