/*
 * Builds the compact "add photo" list item for an Epoxy list and moves an optional click listener
 * from the model into an AddPhotoItemView created in code. f copies the listener into the view's
 * field, e does the same when the previous model is of another type or when the listener goes
 * between set and unset, and t resets the field to null. b hands the view's stored listener to
 * setOnClickListener. Equality and hashing depend only on whether a listener exists.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.click.DispatchClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class AddPhotoItemModel extends com.airbnb.epoxy.u_2<Object> implements com.airbnb.epoxy.z<AddPhotoItemView> {

    public View.OnClickListener clickListener = null;

    @Override
    public final void a(Object obj, int position) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object obj) {
        AddPhotoItemView addPhotoItemView = (AddPhotoItemView) obj;
        u(position, "The model was changed during the bind call.");
        // The handler installed here is the one already stored on the view by f or e, not the
        // model's field.
        addPhotoItemView.setOnClickListener(addPhotoItemView.clickListener);
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(com.airbnb.epoxy.EpoxyModel<?> previousModel, Object obj) {
        AddPhotoItemView addPhotoItemView = (AddPhotoItemView) obj;
        // Any previous model of another class is treated as having nothing in common, so the
        // listener is copied unconditionally.
        if (!(previousModel instanceof AddPhotoItemModel)) {
            addPhotoItemView.setClickListener(this.clickListener);
            return;
        }
        View.OnClickListener previousListener = ((AddPhotoItemModel) previousModel).clickListener;
        View.OnClickListener onClickListener = this.clickListener;
        // Only a change between set and unset is rebound
        if ((onClickListener == null) != (previousListener == null)) {
            addPhotoItemView.setClickListener(onClickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddPhotoItemModel) || !super.equals(obj)) {
            return false;
        }
        AddPhotoItemModel addPhotoItemModel = (AddPhotoItemModel) obj;
        addPhotoItemModel.getClass();
        // Listener instances are never compared, only whether each is null; two different non-null
        // listeners give equal models.
        return (this.clickListener == null) == (addPhotoItemModel.clickListener == null);
    }

    @Override
    public final void f(Object obj) {
        ((AddPhotoItemView) obj).setClickListener(this.clickListener);
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        AddPhotoItemView addPhotoItemView = new AddPhotoItemView(context, null);
        // Both dimensions are WRAP_CONTENT (-2), unlike the large item, which fills the parent's
        // width.
        addPhotoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return addPhotoItemView;
    }

    @Override
    public final int hashCode() {
        // The final term is 1 with a listener and 0 without, keeping equal models at equal hashes.
        return di.j_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // There is no layout id because h always creates the view directly.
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
        ((AddPhotoItemView) obj).setClickListener(null);
    }

    public final String toString() {
        return "AddPhotoItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Hands the layout name to m and returns this model for chaining.
     */
    public final AddPhotoItemModel setLayout() {
        m("photo_picker_item");
        return this;
    }

    /**
     * A DispatchClickListener is stored as a View.OnClickListener; q is called before the field
     * changes.
     */
    public final AddPhotoItemModel setClickListener(DispatchClickListener dispatchClickListener) {
        q();
        this.clickListener = dispatchClickListener;
        return this;
    }

    // Names the Kotlin controller builds this model with.
    public final AddPhotoItemModel layout() {
        return setLayout();
    }

    /**
     * Takes any View.OnClickListener; passing null clears the listener and changes both equals and
     * hashCode.
     */
    public final AddPhotoItemModel clickListener(View.OnClickListener listener) {
        q();
        this.clickListener = listener;
        return this;
    }
}
