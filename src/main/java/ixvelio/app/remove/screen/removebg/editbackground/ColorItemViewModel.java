/*
 * Describes one color swatch in a list of background colors: a color string, its ColorType group,
 * a selected flag and an optional click listener, which it pushes onto a ColorItemView created in
 * code. The setters mark color and colorType in requiredFlags, and c rejects a model added to a
 * controller without both. f copies every field onto the view. e instead compares against the
 * previously bound model and calls only the setters whose values differ. equals and hashCode cover
 * the same four fields, counting the listener only by whether it is null.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.t0_2;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import databinding.ColorItemBinding;
import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;

public final class ColorItemViewModel extends com.airbnb.epoxy.u_2<Object> implements com.airbnb.epoxy.z<ColorItemView> {
    /**
     * Bit 0 is set by setColor and bit 1 by setColorType; c checks only these two, so itemSelected
     * and clickListener may be left unset.
     */
    public final BitSet requiredFlags = new BitSet(4);

    public boolean itemSelected = false;
    public t0_2 clickListener = null;

    @Override
    public final void a(Object obj, int position) {
        ColorItemView colorItemView = (ColorItemView) obj;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object obj) {
        ColorItemView colorItemView = (ColorItemView) obj;
        u(position, "The model was changed during the bind call.");
        databinding.ColorItemViewBinding viewBinding = colorItemView.binding;
        // Stays 0 when parsing fails, and '#00000000' also parses to 0. The string is read from
        // the view's getColor, not from this model's color field.
        int parseColor = 0;
        ShapeableImageView shapeableImageView = viewBinding.imgColor;
        String colorValue = colorItemView.getColor();
        try {
            parseColor = Color.parseColor(colorValue);
        } catch (Exception unused) {
        }
        // An unparsable or fully transparent color shows the transparent pattern
        if (parseColor == 0) {
            shapeableImageView.setBackgroundResource(R.drawable.ic_transparent_circle);
        } else {
            shapeableImageView.setBackgroundColor(parseColor);
        }
        View view = viewBinding.selectedBg1;
        Intrinsics.checkNotNullExpressionValue(view, "binding.selectedBg1");
        // 0 and 8 are View.VISIBLE and View.GONE; both selection overlays follow itemSelected
        // together.
        view.setVisibility(colorItemView.itemSelected ? 0 : 8);
        View view2 = viewBinding.selectedBg2;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.selectedBg2");
        view2.setVisibility(colorItemView.itemSelected ? 0 : 8);
        colorItemView.setOnClickListener(colorItemView.clickListener);
    }

    @Override
    public final void c(com.airbnb.epoxy.p controller) {
        controller.addInternal(this);
        d(controller);
        // The check comes after the model is added, so a missing required field throws only once
        // the controller already holds the model.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setColor");
        }
        if (!this.requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for setColorType");
        }
    }

    @Override
    public final void e(com.airbnb.epoxy.u_2 previousModel, Object obj) {
        ColorItemView colorItemView2 = (ColorItemView) obj;
        // Against a model of another type nothing can be compared, so every field is pushed just
        // as f does.
        if (!(previousModel instanceof ColorItemViewModel)) {
            colorItemView2.setColor(this.color);
            colorItemView2.setClickListener(this.clickListener);
            colorItemView2.setItemSelected(this.itemSelected);
            colorItemView2.setColorType(this.colorType);
            return;
        }
        ColorItemViewModel colorItemViewModel = (ColorItemViewModel) previousModel;
        String str = this.color;
        if (str == null ? colorItemViewModel.color != null : !str.equals(colorItemViewModel.color)) {
            colorItemView2.setColor(this.color);
        }
        t0_2 listener = this.clickListener;
        // Only a change between null and non-null rebinds the listener; replacing one non-null
        // listener with another leaves the view's listener unchanged here.
        if ((listener == null) != (colorItemViewModel.clickListener == null)) {
            colorItemView2.setClickListener(listener);
        }
        boolean selected = this.itemSelected;
        if (selected != colorItemViewModel.itemSelected) {
            colorItemView2.setItemSelected(selected);
        }
        BackgroundType.ColorType colorType = this.colorType;
        BackgroundType.ColorType colorType2 = colorItemViewModel.colorType;
        // colorType is compared with equals, and null on both sides counts as equal; any other
        // difference calls setColorType.
        if (colorType != null) {
            if (colorType.equals(colorType2)) {
                return;
            }
        } else if (colorType2 == null) {
            return;
        }
        colorItemView2.setColorType(this.colorType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ColorItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ColorItemViewModel colorItemViewModel = (ColorItemViewModel) obj;
        colorItemViewModel.getClass();
        String str = this.color;
        if (str == null ? colorItemViewModel.color != null : !str.equals(colorItemViewModel.color)) {
            return false;
        }
        BackgroundType.ColorType colorType = this.colorType;
        if (colorType == null ? colorItemViewModel.colorType != null : !colorType.equals(colorItemViewModel.colorType)) {
            return false;
        }
        if (this.itemSelected != colorItemViewModel.itemSelected) {
            return false;
        }
        // Listeners are compared by presence only, matching the diff in e and the 1 or 0 term in
        // hashCode.
        return (this.clickListener == null) == (colorItemViewModel.clickListener == null);
    }

    @Override
    public final void f(Object obj) {
        ColorItemView colorItemView2 = (ColorItemView) obj;
        colorItemView2.setColor(this.color);
        colorItemView2.setClickListener(this.clickListener);
        colorItemView2.setItemSelected(this.itemSelected);
        colorItemView2.setColorType(this.colorType);
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View colorItemView = new ColorItemView(context, null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        colorItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return colorItemView;
    }

    @Override
    public final int hashCode() {
        // The remaining terms fold in color, colorType, itemSelected and listener presence, in the
        // order equals compares them, so equal models get equal hashes.
        int base = di.j_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.color;
        int hashCode = (base + (str != null ? str.hashCode() : 0)) * 31;
        BackgroundType.ColorType colorType = this.colorType;
        return ((hashCode + (colorType != null ? colorType.hashCode() : 0)) * 31 + (this.itemSelected ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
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
    public final com.airbnb.epoxy.u_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void t(Object obj) {
        ((ColorItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "ColorItemViewModel_{color_String=" + this.color + ", colorType_Color=" + this.colorType + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
    /**
     * Null until setColor runs; equals, hashCode and e all treat null as a value of its own.
     */
    public String color;
    public BackgroundType.ColorType colorType;

    /**
     * Wraps the listener in a new t0_2 on every call but leaves requiredFlags alone, since the
     * listener is optional.
     */
    public final ColorItemViewModel setClickListener(com.airbnb.epoxy.OnModelClickListener listener) {
        q();
        this.clickListener = new t0_2(listener);
        return this;
    }

    public final ColorItemViewModel setColor(String str) {
        // A null color is rejected here rather than at bind time; the flag is set before q and the
        // assignment.
        if (str == null) {
            throw new IllegalArgumentException("color cannot be null");
        }
        this.requiredFlags.set(0);
        q();
        this.color = str;
        return this;
    }

    public final ColorItemViewModel setColorType(BackgroundType.ColorType colorType) {
        if (colorType == null) {
            throw new IllegalArgumentException("colorType cannot be null");
        }
        this.requiredFlags.set(1);
        q();
        this.colorType = colorType;
        return this;
    }

    public final ColorItemViewModel setItemSelected(boolean selected) {
        q();
        this.itemSelected = selected;
        return this;
    }



    // Names the Kotlin controller builds this model with.
    public final ColorItemViewModel color(String str) {
        return setColor(str);
    }

    public final ColorItemViewModel colorType(BackgroundType.ColorType colorType) {
        return setColorType(colorType);
    }

    /**
     * Reads the field without marking or checking anything.
     */
    public final BackgroundType.ColorType colorType() {
        return this.colorType;
    }

    public final ColorItemViewModel itemSelected(boolean selected) {
        return setItemSelected(selected);
    }

    /**
     * Same as setClickListener but typed for this model and its view; it wraps the listener the
     * same way.
     */
    public final ColorItemViewModel clickListener(com.airbnb.epoxy.OnModelClickListener<ColorItemViewModel, ColorItemView> listener) {
        q();
        this.clickListener = new t0_2(listener);
        return this;
    }
}
