/*
 * Describes the single add-color tile in the color row and moves its click listener onto a
 * TextAddColorView. The view is created in code by h, because i refuses layout resources. f and e
 * store the listener in the view's clickListener field, b copies that field onto the view's own
 * click handling, and t clears the field. equals, hashCode and the same-type branch of e look only
 * at whether the listener is null, not at which listener it is.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.u_2;

import kotlin.jvm.internal.Intrinsics;
import runtime.HashSupport;

import app.ui.listeners.ActionClickListener2;

public final class TextAddColorItemModel extends u_2 {

    public View.OnClickListener clickListener = null;

    @Override
    public void b(int prevItemPosition, Object previouslyBoundView) {
        TextAddColorView next = (TextAddColorView) previouslyBoundView;
        u(prevItemPosition, "The model was changed during the bind call.");
        // Applies the listener kept in the view's field, so whatever f or e stored there reaches
        // the real click handling at this point; a null field removes any click listener from the
        // view.
        next.setOnClickListener(next.clickListener);
    }

    @Override
    public void a(Object view, int position) {
        TextAddColorView nextModel = (TextAddColorView) view;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void e(EpoxyModel previouslyBoundModel, Object view) {
        TextAddColorView nextModel = (TextAddColorView) view;
        // A previous model of another type tells nothing about what the view holds, so the
        // listener is set unconditionally.
        if (!(previouslyBoundModel instanceof TextAddColorItemModel)) {
            nextModel.setClickListener(this.clickListener);
            return;
        }
        TextAddColorItemModel prevModel = (TextAddColorItemModel) previouslyBoundModel;
        boolean hasChanged = false;
        View.OnClickListener onClickListener = this.clickListener;
        // Only null versus non-null is compared, matching equals and hashCode. Example: previous
        // null and this non-null give true != false, so the new listener is stored; two non-null
        // listeners count as unchanged.
        boolean hasClickListener = onClickListener == null;

        boolean prevHasClickListener = prevModel.clickListener == null;
        if (hasClickListener != prevHasClickListener) {
            hasChanged = true;
        }
        if (hasChanged) {
            nextModel.setClickListener(onClickListener);
        }
    }

    @Override
    public void f(Object view) {
        TextAddColorView nextModel = (TextAddColorView) view;
        nextModel.setClickListener(this.clickListener);
    }

    @Override
    public void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        // Listeners are compared only by presence, so a fresh listener made on every model build
        // does not make two otherwise equal tiles differ.
        if (!(o instanceof TextAddColorItemModel) || !super.equals(o)) return false;
        TextAddColorItemModel that = (TextAddColorItemModel) o;
        if (this.clickListener == null) {
            if (that.clickListener != null) return false;
        } else if (that.clickListener == null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = HashSupport.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Adds 1 when a listener is present, which keeps the hash consistent with equals, since
        // equals also looks only at presence.
        return result + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public void t(Object view) {
        TextAddColorView textAddColorView = (TextAddColorView) view;
        textAddColorView.setClickListener(null);
    }

    public String toString() {
        return "TextAddColorItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public View h(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        TextAddColorView textAddColorView = new TextAddColorView(context, null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the tile sizes itself to its inflated
        // content in both directions.
        textAddColorView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return textAddColorView;
    }

    @Override
    public int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int k() {
        return 0;
    }

    @Override
    public int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    public TextAddColorItemModel withClickListener(ActionClickListener2 onClickListener) {
        q();
        this.clickListener = onClickListener;
        return this;
    }

    /**
     * Passes a fixed string to m; colorPickerView in the controller adds exactly one such tile per
     * build.
     */
    public TextAddColorItemModel withColorPickerId() {
        this.m("color_picker_item");
        return this;
    }
}
