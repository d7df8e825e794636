/*
 * Builds a full-width "add photo" list item for an Epoxy list and carries one optional click
 * listener from the model to an AddPhotoItemLargeView created in code. A listener set through
 * clickListener or setClickListener is copied into the view's clickListener field by f, or by e
 * when there is a previous model to compare against, and t resets that field to null. b then
 * passes whatever listener the view holds to setOnClickListener. Equality and hashing look only at
 * whether a listener is present, not at which one it is. Because i throws, the view can only come
 * from h and never from a layout resource.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listeners.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class AddPhotoItemLargeModel extends com.airbnb.epoxy.u_2<Object> implements com.airbnb.epoxy.z<AddPhotoItemLargeView> {

    public View.OnClickListener clickListener = null;

    @Override
    public final void a(Object obj, int position) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object obj) {
        AddPhotoItemLargeView addPhotoItemLargeView = (AddPhotoItemLargeView) obj;
        u(position, "The model was changed during the bind call.");
        // The listener is read from the view's own field, not from this model, so a click reaches
        // the current listener only after f or e has filled that field.
        addPhotoItemLargeView.setOnClickListener(addPhotoItemLargeView.clickListener);
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(com.airbnb.epoxy.EpoxyModel<?> previousModel, Object obj) {
        AddPhotoItemLargeView addPhotoItemLargeView = (AddPhotoItemLargeView) obj;
        // A previous model of another type gives nothing to compare against, so the listener is
        // always pushed in that case.
        if (!(previousModel instanceof AddPhotoItemLargeModel)) {
            addPhotoItemLargeView.setClickListener(this.clickListener);
            return;
        }
        View.OnClickListener previousListener = ((AddPhotoItemLargeModel) previousModel).clickListener;
        View.OnClickListener onClickListener = this.clickListener;
        // Only a change between set and unset is rebound
        if ((onClickListener == null) != (previousListener == null)) {
            addPhotoItemLargeView.setClickListener(onClickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals covers the base model's state; this class adds only the presence of a
        // listener.
        if (!(obj instanceof AddPhotoItemLargeModel) || !super.equals(obj)) {
            return false;
        }
        AddPhotoItemLargeModel addPhotoItemLargeModel = (AddPhotoItemLargeModel) obj;
        addPhotoItemLargeModel.getClass();
        // Two models holding different non-null listeners compare equal, so swapping one listener
        // for another does not by itself make the model differ.
        return (this.clickListener == null) == (addPhotoItemLargeModel.clickListener == null);
    }

    @Override
    public final void f(Object obj) {
        ((AddPhotoItemLargeView) obj).setClickListener(this.clickListener);
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        AddPhotoItemLargeView addPhotoItemLargeView = new AddPhotoItemLargeView(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the item spans the parent's width and takes
        // its height from its content.
        addPhotoItemLargeView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return addPhotoItemLargeView;
    }

    @Override
    public final int hashCode() {
        // Adds 1 when a listener is set and 0 otherwise, which matches equals, since both check
        // only presence.
        return di.j_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // The view is always built in code by h, so there is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int spanCount) {
        return spanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void t(Object obj) {
        ((AddPhotoItemLargeView) obj).setClickListener(null);
    }

    public final String toString() {
        return "AddPhotoItemViewLargeModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Passes the layout name to m and returns this model so the call can be chained with the other
     * builder calls.
     */
    public final AddPhotoItemLargeModel setLargeLayout() {
        m("photo_picker_item_large");
        return this;
    }

    /**
     * Stores the ActionClickListener as a plain View.OnClickListener, and calls q before the
     * assignment, like the other listener setter.
     */
    public final AddPhotoItemLargeModel setClickListener(ActionClickListener actionClickListener) {
        q();
        this.clickListener = actionClickListener;
        return this;
    }

    // Names the Kotlin controller builds this model with.
    public final AddPhotoItemLargeModel large() {
        return setLargeLayout();
    }

    /**
     * Accepts any View.OnClickListener, including null, which leaves the model with no listener as
     * far as equals and hashCode are concerned.
     */
    public final AddPhotoItemLargeModel clickListener(View.OnClickListener listener) {
        q();
        this.clickListener = listener;
        return this;
    }
}
