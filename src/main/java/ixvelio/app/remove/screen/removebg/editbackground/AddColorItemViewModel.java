/*
 * Epoxy model that builds an AddColorItemView in code and keeps the view's click listener in step
 * with the model. buildView creates the card, bind and e store the model's listener on the view, b
 * then installs the view's stored listener as its real OnClickListener, and unbind clears the
 * stored one. Listener identity plays no part here: e, equals and hashCode look only at whether a
 * listener is set.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import android.view.View.OnClickListener;
import kotlin.jvm.internal.Intrinsics;
import runtime.HashCombiner;

public final class AddColorItemViewModel extends com.airbnb.epoxy.u_2 implements com.airbnb.epoxy.z<AddColorItemView> {

    public View.OnClickListener clickListener = null;

    @Override
    public final void b(int position, Object obj) {
        AddColorItemView addColorItemView = (AddColorItemView) obj;
        u(position, "The model was changed during the bind call.");
        // Reads back the listener that bind or e stored on the view, so the installed click
        // handler is whichever listener the model last pushed there.
        addColorItemView.setOnClickListener(addColorItemView.getClickListener());
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        d(controller);
    }

    @Override
    public final int getDefaultLayout() {
        // This item has no layout resource because buildView supplies the view, so anything that
        // asks for a default layout gets this exception, including i.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void unbind(Object obj) {
        ((AddColorItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AddColorItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void a(Object obj, int position) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    // getDefaultLayout under the short name the base model declares
    @Override
    public final int i() {
        return getDefaultLayout();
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
    public final int j(int spanCount) {
        return spanCount;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        AddColorItemView addColorItemView = new AddColorItemView(context, null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and
        // MarginLayoutParams allows margins to be set on the item.
        addColorItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return addColorItemView;
    }

    @Override
    public final void bind(Object obj) {
        ((AddColorItemView) obj).setClickListener(this.clickListener);
    }

    @Override
    public final void e(EpoxyModel previousModel, Object obj) {
        AddColorItemView addColorItemView = (AddColorItemView) obj;
        // A previous model of another type gives nothing to compare against, so the listener is
        // stored unconditionally.
        if (!(previousModel instanceof AddColorItemViewModel)) {
            addColorItemView.setClickListener(this.clickListener);
            return;
        }
        AddColorItemViewModel addColorItemViewModel = (AddColorItemViewModel) previousModel;
        View.OnClickListener onClickListener = this.clickListener;
        boolean listenerMissing = onClickListener == null;
        // The listener is stored only when it switches between set and unset. For example, if both
        // the previous and the current model have a listener, no call is made.
        if (listenerMissing != (addColorItemViewModel.clickListener == null)) {
            addColorItemView.setClickListener(onClickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddColorItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AddColorItemViewModel addColorItemViewModel = (AddColorItemViewModel) obj;
        addColorItemViewModel.getClass();
        // Two models with equal base state are equal whenever both or neither have a listener,
        // whichever listeners they are.
        if ((this.clickListener == null) == (addColorItemViewModel.clickListener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The listener adds 1 or 0 on top of the combined base hash, which matches equals, since
        // equals also sees only null versus non-null.
        return HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener != null ? 1 : 0);
    }

    public final AddColorItemViewModel clickListener(OnClickListener listener) {
        // Epoxy's onMutation check runs before the field is written, so it has to stay ahead of
        // the assignment.
        onMutation();
        this.clickListener = listener;
        return this;
    }

    public final AddColorItemViewModel colorPickerItemId() {
        // With a fixed string ID, every model built this way has the same identity.
        id("color_picker_item");
        return this;
    }

    // Names the Kotlin controller builds this model with.
    public final AddColorItemViewModel colorPickerItem() {
        return colorPickerItemId();
    }
}
