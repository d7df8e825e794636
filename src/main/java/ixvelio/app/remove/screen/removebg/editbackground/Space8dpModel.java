/*
 * List-item model with no attributes that creates a SpaceItemView in code. Its bind, diff and
 * unbind overrides only cast the view. equals and hashCode add nothing beyond the superclass, so
 * two instances differ only where the superclass says they do. c adds the model to the controller
 * without the required-field checks that ColorItemViewModel makes.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.view.View;
import android.view.ViewGroup;

public final class Space8dpModel extends com.airbnb.epoxy.u_2 implements com.airbnb.epoxy.z<SpaceItemView> {
    @Override
    public final void a(Object obj, int position) {
        SpaceItemView spaceItemView = (SpaceItemView) obj;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object obj) {
        SpaceItemView spaceItemView = (SpaceItemView) obj;
        u(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.p controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void e(com.airbnb.epoxy.u_2 previousModel, Object obj) {
        SpaceItemView spaceItemView2 = (SpaceItemView) obj;
        // There are no fields to compare, so even a previous model of the same type causes no view
        // calls.
        if (previousModel instanceof Space8dpModel) {
            Space8dpModel space8dpModel = (Space8dpModel) previousModel;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Space8dpModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((Space8dpModel) obj).getClass();
        return true;
    }

    @Override
    public final void f(Object obj) {
        SpaceItemView spaceItemView2 = (SpaceItemView) obj;
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        View spaceItemView = new SpaceItemView(viewGroup.getContext());
        // -2 is WRAP_CONTENT for width and height, as in ColorItemViewModel.
        spaceItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return spaceItemView;
    }

    @Override
    public final int hashCode() {
        // Four zero terms, each after a multiply by 31, so the result is super.hashCode() times 31
        // to the fourth power (923521), with int overflow wrapping; a superclass hash of 1 gives
        // 923521.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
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
        SpaceItemView spaceItemView2 = (SpaceItemView) obj;
    }

    @Override
    public final String toString() {
        return "Space8dpModel_{}" + super.toString();
    }
}
