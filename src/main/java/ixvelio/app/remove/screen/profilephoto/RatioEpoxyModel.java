/*
 * An Epoxy model for one print-size pill. It holds the ratio, the selected flag and a click
 * listener, and builds its RatioItemView in code instead of from a layout. bind copies the fields
 * and text onto the view, and unbind drops the listeners. Equality decides whether Epoxy rebinds a
 * pill.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import ixvelio.app.remove.data.ProfilePhotoConfig;

/**
 * Epoxy model for one print size pill: the ratio's text, highlighted when selected.
 */
public final class RatioEpoxyModel extends EpoxyModel<RatioItemView> {
    private ProfilePhotoConfig.ProfilePhotoRatio item;
    private boolean itemSelected;
    private View.OnClickListener clickListener;

    public final RatioEpoxyModel item(ProfilePhotoConfig.ProfilePhotoRatio item) {
        // onMutation lets Epoxy reject changes to a model after it has been added to the list.
        onMutation();
        this.item = item;
        return this;
    }

    public final RatioEpoxyModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public final RatioEpoxyModel clickListener(OnModelClickListener<RatioEpoxyModel, RatioItemView> listener) {
        onMutation();
        // The wrapper calls listener with this model and its view; null clears it.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Never reached, because buildView creates the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // All ratio pills share view type 0, so their views are recycled among each other.
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        RatioItemView view = new RatioItemView(parent.getContext(), null);
        // Wraps its text horizontally and fills the row's height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void bind(RatioItemView view) {
        view.setItem(item);
        view.setItemSelected(itemSelected);
        view.setClickListener(clickListener);
        // item must be set before binding, or this throws a NullPointerException.
        view.setText(item.getText());
        view.setSelected(itemSelected);
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(RatioItemView view) {
        // Clearing the listeners keeps a recycled view from calling back with an old model.
        view.setOnClickListener(null);
        view.setClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // super.equals compares the base model's own fields first.
        if (!(o instanceof RatioEpoxyModel) || !super.equals(o)) {
            return false;
        }
        RatioEpoxyModel that = (RatioEpoxyModel) o;
        return itemSelected == that.itemSelected && (item == null ? that.item == null : item.equals(that.item))
                && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, listener by presence only.
        int result = super.hashCode();
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        return 31 * result + (clickListener != null ? 1 : 0);
    }
}
