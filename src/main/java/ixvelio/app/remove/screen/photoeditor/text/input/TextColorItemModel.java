/*
 * Describes one color tile and moves its color string, selection flag and wrapped click listener
 * onto a TextColorItemView. f copies all three into the view's fields, and e copies only what
 * differs from a previous model of the same type. b reads those fields back to paint the swatch,
 * show or hide both selection backgrounds, and attach the listener. A color is required: c throws
 * when withColor was never called.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.TextColorItemBinding;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;
import runtime.HashSupport;

import ixvelio.app.remove.R;

import app.callbacks2.ImpressionSender;

public final class TextColorItemModel extends u_2 {

    /**
     * Bit 0 records that withColor succeeded; c checks it.
     */
    public final BitSet assignedFields = new BitSet(3);
    public String color;

    public boolean itemSelected = false;

    /**
     * Wraps the ImpressionSender given to withClickListener; equals, hashCode and e compare it
     * only by presence.
     */
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public void b(int prevItemPosition, Object previouslyBoundView) {
        TextColorItemView next = (TextColorItemView) previouslyBoundView;
        u(prevItemPosition, "The model was changed during the bind call.");
        TextColorItemBinding d1 = next.binding;
        {
            ShapeableImageView imageView = d1.imageView;
            // getColor throws if the view's color was never set, so f or e has to have stored one
            // first.
            String colorValue = next.getColor();
            int intColor = 0;
            try {
                // Color.parseColor throws on a malformed string, which leaves intColor at 0;
                // "#000000" gives opaque black, 0xFF000000, which is nonzero and painted as a
                // normal color.
                intColor = Color.parseColor(colorValue);
            } catch (Exception e) {
                // An unparseable color is shown as transparent.
            }
            // Zero comes either from a failed parse or from a fully transparent value such as
            // "#00000000"; both get the transparent-circle drawable instead of a flat color.
            if (intColor == 0) {
                imageView.setBackgroundResource(R.drawable.ic_transparent_circle);
            } else {
                imageView.setBackgroundColor(intColor);
            }
        }
        View v1 = d1.selectedBg1;
        Intrinsics.checkNotNullExpressionValue(v1, "binding.selectedBg1");

        // 0 is View.VISIBLE and 8 is View.GONE, so both selection backgrounds show only on the
        // selected tile.
        v1.setVisibility(next.itemSelected ? 0 : 8);
        View v2 = d1.selectedBg2;
        Intrinsics.checkNotNullExpressionValue(v2, "binding.selectedBg2");
        v2.setVisibility(next.itemSelected ? 0 : 8);

        next.setOnClickListener(next.clickListener);
    }

    @Override
    public void a(Object view, int position) {
        TextColorItemView nextModel = (TextColorItemView) view;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void e(EpoxyModel previouslyBoundModel, Object view) {
        TextColorItemView nextModel = (TextColorItemView) view;
        // There is nothing to diff against a model of another type, so all three fields are
        // pushed.
        if (!(previouslyBoundModel instanceof TextColorItemModel)) {
            nextModel.setColor(this.color);
            nextModel.setClickListener(this.clickListener);
            nextModel.setItemSelected(this.itemSelected);
            return;
        }
        TextColorItemModel prevModel = (TextColorItemModel) previouslyBoundModel;
        boolean hasChanged = false;
        String str = this.color;
        // Null-safe string comparison. Example: previous "#FF0000" and this "#FF0000" skip
        // setColor, while this "#00FF00" triggers it.
        if (!(str != null ? str.equals(prevModel.color) : prevModel.color == null)) {
            hasChanged = true;
        }
        if (hasChanged) {
            nextModel.setColor(this.color);
        }

        WrappedEpoxyModelClickListener onClickListener = this.clickListener;
        // Only presence is compared, so the fresh wrapper made on every build does not replace the
        // stored listener when both are non-null.
        boolean hasClickListener = onClickListener == null;

        boolean prevHasClickListener = prevModel.clickListener == null;
        hasChanged = false;
        if (hasClickListener != prevHasClickListener) {
            hasChanged = true;
        }
        if (hasChanged) {
            nextModel.setClickListener(onClickListener);
        }

        boolean z = this.itemSelected;
        if (z != prevModel.itemSelected) {
            nextModel.setItemSelected(z);
        }
    }

    @Override
    public void f(Object view) {
        TextColorItemView nextModel = (TextColorItemView) view;
        nextModel.setColor(this.color);
        nextModel.setClickListener(this.clickListener);
        nextModel.setItemSelected(this.itemSelected);
    }

    @Override
    public void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
        // Enforces the required color: a model added without withColor fails here with
        // IllegalStateException.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setColor");
        }
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextColorItemModel) || !super.equals(o)) return false;
        TextColorItemModel that = (TextColorItemModel) o;
        if (this.color == null) {
            if (that.color != null) return false;
        } else if (!this.color.equals(that.color)) {
            return false;
        }
        if (this.itemSelected != that.itemSelected) {
            return false;
        }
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
        result = result + (this.color != null ? this.color.hashCode() : 0);
        // Worked form: with R as the value after the color's hash is added, a selected tile with a
        // listener gives 31*(31*R+1)+1 = 961*R+32.
        return (31 * ((result * 31) + (this.itemSelected ? 1 : 0))) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public void t(Object view) {
        TextColorItemView textColorItemView = (TextColorItemView) view;
        // Only the view's stored listener is cleared; b is what copies that field onto the view.
        textColorItemView.setClickListener(null);
    }

    public String toString() {
        return "TextColorItemViewModel_{color_String=" + this.color + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public View h(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        TextColorItemView textColorItemView = new TextColorItemView(context, null);
        textColorItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return textColorItemView;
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

    public TextColorItemModel withColor(String str) {
        // Null is rejected before bit 0 is set, so a failed call leaves the model still lacking a
        // color.
        if (str == null) {
            throw new IllegalArgumentException("color cannot be null");
        }
        this.assignedFields.set(0);
        q();
        this.color = str;
        return this;
    }

    public TextColorItemModel withItemSelected(boolean z) {
        q();
        this.itemSelected = z;
        return this;
    }

    public TextColorItemModel withClickListener(ImpressionSender click) {
        q();
        // Each call makes a new wrapper, even for the same ImpressionSender.
        this.clickListener = new WrappedEpoxyModelClickListener<>(click);
        return this;
    }
}
