/*
 * Epoxy model for one SkyBackgroundItemView, holding its background, selection, loading flag and
 * click listener. buildView creates the view in code, bind copies the fields onto it, and
 * handlePostBind then calls bindViews so the view shows them. The diffing bind only pushes fields
 * that differ from the previous model. Setters call onMutation before changing a field, and addTo
 * refuses a model whose background was never set. equals and hashCode cover the same fields, with
 * the click listener counted only by whether it is null.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import clicks.ModelClickListener;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;
import kotlinjvm.Outlines;

import ixvelio.app.remove.data.PhotoBackground;

public final class SkyBackgroundItemViewModel extends EpoxyModel implements GeneratedModel<SkyBackgroundItemView> {
    public PhotoBackground photoBackground;

    /**
     * Bit 0 is set by setPhotoBackground and checked in addTo; this class sets no other bit.
     */
    public final BitSet requiredFields = new BitSet(4);
    public boolean itemSelected = false;
    public boolean loading = false;
    /**
     * Equality, hashing and the diffing bind only look at whether this is null.
     */
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SkyBackgroundItemView obj, int position) {
        SkyBackgroundItemView view = (SkyBackgroundItemView) obj;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void handlePostBind(SkyBackgroundItemView obj, int position) {
        SkyBackgroundItemView view = (SkyBackgroundItemView) obj;
        u(position, "The model was changed during the bind call.");

        // Runs after bind has copied the fields into the view, so bindViews sees the new state.
        view.bindViews();
    }

    @Override
    public final void addTo(EpoxyController controller11) {
        super.addTo(controller11);
        // The required-field check runs after the model has been added, so a missing background
        // throws from inside the controller's add.
        addWithDebugValidation(controller11);
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setPhotoBackground");
        }
    }

    @Override
    public void bind(Object obj, EpoxyModel previousModel) {
        SkyBackgroundItemView view11 = (SkyBackgroundItemView) obj;
        // With no previous model of this type, every field is copied, just as in bind(Object).
        if (!(previousModel instanceof SkyBackgroundItemViewModel)) {
            view11.setClickListener(this.clickListener);
            view11.setLoading(this.loading);
            view11.setItemSelected(this.itemSelected);
            view11.setPhotoBackground(this.photoBackground);
            return;
        }

        SkyBackgroundItemViewModel skyBackgroundItemViewModel = (SkyBackgroundItemViewModel) previousModel;
        // The listener is re-set only when it goes from null to set or back. Swapping one non-null
        // listener for another does not reach the view, matching equals.
        if ((this.clickListener == null) != (skyBackgroundItemViewModel.clickListener == null)) {
            view11.setClickListener(this.clickListener);
        }
        if (this.loading != skyBackgroundItemViewModel.loading) {
            view11.setLoading(this.loading);
        }
        if (this.itemSelected != skyBackgroundItemViewModel.itemSelected) {
            view11.setItemSelected(this.itemSelected);
        }
        PhotoBackground photoBackground = this.photoBackground;
        PhotoBackground photoBackground2 = skyBackgroundItemViewModel.photoBackground;
        // Null-safe comparison: the background is re-set only when the two differ, for example
        // when the previous one was null and the current one is not.
        if (photoBackground != null) {
            if (photoBackground.equals(photoBackground2)) {
                return;
            }
        } else if (photoBackground2 == null) {
            return;
        }
        view11.setPhotoBackground(this.photoBackground);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SkyBackgroundItemViewModel)) {
            return false;
        }
        if (!super.equals(other)) return false;

        SkyBackgroundItemViewModel that = (SkyBackgroundItemViewModel) other;
        that.getClass();
        PhotoBackground photoBackground = this.photoBackground;
        PhotoBackground photoBackground2 = that.photoBackground;
        if (photoBackground != null) {
            if (!photoBackground.equals(photoBackground2)) return false;
        } else if (photoBackground2 != null) return false;
        if (this.itemSelected != that.itemSelected) return false;
        if (this.loading != that.loading) return false;
        return (this.clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void bind(Object obj) {
        SkyBackgroundItemView view = (SkyBackgroundItemView) obj;
        view.setClickListener(this.clickListener);
        view.setLoading(this.loading);
        view.setItemSelected(this.itemSelected);
        view.setPhotoBackground(this.photoBackground);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // Created in code with no attributes and wrap_content (-2) in both directions, which is
        // why getDefaultLayout throws.
        View view11 = new SkyBackgroundItemView(context, null);
        view11.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view11;
    }

    @Override
    public int hashCode() {
        // combineHash receives the super hash and four 31, 0 pairs. The background's hash is then
        // added, and each flag plus the listener's presence is folded in with a factor of 31.
        int result = Outlines.combineHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (photoBackground != null ? photoBackground.hashCode() : 0);
        result = (result * 31) + (this.itemSelected ? 1 : 0);
        result = (result * 31) + (this.loading ? 1 : 0);
        return (result * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full row, for example 12 of 12 spans in a twelve-span grid.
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
    public final void unbind(Object arg) {
        SkyBackgroundItemView view11 = (SkyBackgroundItemView) arg;
        // Only the stored listener is cleared; the card keeps its current click handler until
        // bindViews runs again.
        view11.setClickListener(null);
    }

    @Override
    public String toString() {
        return "SkyBackgroundItemViewModel_{photoBackground_PhotoBackground=" + this.photoBackground + ", itemSelected_Boolean=" + this.itemSelected + ", loading_Boolean=" + this.loading + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    // Epoxy's validateStateHasNotChangedSinceAdded, with the position first.
    private void u(int position, String descriptionOfChange) {
        validateStateHasNotChangedSinceAdded(descriptionOfChange, position);
    }

    /**
     * Marks the mutation first, then wraps the listener in a new WrappedEpoxyModelClickListener on
     * each call.
     */
    public final SkyBackgroundItemViewModel setClickListener9(ModelClickListener onClickListener) {
        onMutation();
        this.clickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
        return this;
    }

    public final SkyBackgroundItemViewModel setItemSelected(boolean selected) {
        onMutation();
        this.itemSelected = selected;
        return this;
    }

    public final SkyBackgroundItemViewModel setLoading(boolean loading) {
        onMutation();
        this.loading = loading;
        return this;
    }

    public final SkyBackgroundItemViewModel setPhotoBackground(PhotoBackground photoBackground) {
        // Sets the bit that addTo checks, so only this setter satisfies the required-field rule.
        this.requiredFields.set(0);
        onMutation();
        this.photoBackground = photoBackground;
        return this;
    }
}
