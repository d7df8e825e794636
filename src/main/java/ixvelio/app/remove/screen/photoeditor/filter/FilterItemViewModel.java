/*
 * Describes one filter item for an Epoxy list and binds it to a FilterItemView. The builder
 * methods item, uri, itemSelected, shouldShowSetting and clickListener each call q() and then
 * store a value, and c() adds the model to the controller and requires that item was set. Binding
 * copies the five values onto the view: all of them, or, when the previous model was also a
 * FilterItemViewModel, only those that differ. b() calls updateViews so the view shows them.
 * equals and hashCode cover the same five values and treat the listener only as present or absent.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import callbacks.FilterClickListener;

import com.airbnb.epoxy.p;
import com.airbnb.epoxy.t0_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.z;

import java.util.BitSet;

import runtime.HashMixer;

public final class FilterItemViewModel extends u_2 implements z<FilterItemView> {
    public FilterItem item;
    /**
     * Bit 0 records that item() was called; no other bit is set anywhere in this class.
     */
    public final BitSet assignedAttributes = new BitSet(5);
    public Uri uri = null;
    public boolean itemSelected = false;
    public boolean shouldShowSetting = false;
    public t0_2 clickListener = null;

    @Override
    public final void a(Object object, int position) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        FilterItemView view = (FilterItemView) object;
        u(position, "The model was changed during the bind call.");
        // The setter calls in e and f only store values on the view; updateViews is what pushes
        // them into the title, image and indicators.
        view.updateViews();
    }

    @Override
    public final void c(p controller) {
        controller.addInternal(this);
        d(controller);
        // A model built without item() fails here, after it has already been added to the
        // controller.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void e(u_2 previousModel, Object object) {
        FilterItemView view = (FilterItemView) object;
        // A previous model of another type gives nothing to compare against, so all five values
        // are pushed.
        if (!(previousModel instanceof FilterItemViewModel)) {
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setUri(this.uri);
            view.setShouldShowSetting(this.shouldShowSetting);
            view.setItem(this.item);
        } else {
            FilterItemViewModel that = (FilterItemViewModel) previousModel;
            t0_2 clickListener = this.clickListener;
            // only the presence of a listener is compared
            if ((clickListener == null) != (that.clickListener == null)) {
                view.setClickListener(clickListener);
            }
            boolean itemSelected = this.itemSelected;
            if (itemSelected != that.itemSelected) {
                view.setItemSelected(itemSelected);
            }
            Uri uri = this.uri;
            // The uri is pushed only when it differs by equals, where null equals only null; for
            // example, null before and a file Uri now triggers setUri.
            if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
                view.setUri(this.uri);
            }
            boolean shouldShowSetting = this.shouldShowSetting;
            if (shouldShowSetting != that.shouldShowSetting) {
                view.setShouldShowSetting(shouldShowSetting);
            }
            FilterItem item = this.item;
            FilterItem previousItem = that.item;
            // The item is pushed on the same rule as the uri, and always last, matching the order
            // in f.
            if (item != null ? !item.equals(previousItem) : previousItem != null) {
                view.setItem(this.item);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterItemViewModel)) {
            return false;
        }
        // Superclass state must match before the five fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        FilterItemViewModel that = (FilterItemViewModel) o;
        FilterItem item = this.item;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        Uri uri = this.uri;
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
            return false;
        }
        if (itemSelected != that.itemSelected) {
            return false;
        }
        if (shouldShowSetting != that.shouldShowSetting) {
            return false;
        }
        // Two models holding different listener instances are equal as long as both have one.
        return (this.clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void f(Object object) {
        FilterItemView view = (FilterItemView) object;
        view.setClickListener(this.clickListener);
        view.setItemSelected(itemSelected);
        view.setUri(uri);
        view.setShouldShowSetting(shouldShowSetting);
        view.setItem(item);
    }

    @Override
    public final View h(ViewGroup parent) {
        Context context = parent.getContext();
        View view = new FilterItemView(context, null);
        // -2 is WRAP_CONTENT for both dimensions; updateViews later replaces the width and height
        // with fixed dimens.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // Fields are added in the order item, uri, itemSelected, shouldShowSetting, each followed
        // by a multiply by 31, and the listener's 0 or 1 is added last; with mixed base h, null
        // item and uri, selected true, setting false and a listener, the result is ((h*31*31 +
        // 1)*31 + 0)*31 + 1.
        int hash = HashMixer.mix(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        FilterItem item = this.item;
        int result = (hash + (item != null ? item.hashCode() : 0)) * 31;
        Uri uri = this.uri;
        return (((result + (uri != null ? uri.hashCode() : 0)) * 31 + (itemSelected ? 1 : 0)) * 31
                + (shouldShowSetting ? 1 : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // The view comes from h(), not from a layout resource, so asking for a layout id throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final u_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void t(Object object) {
        ((FilterItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "FilterItemViewModel_{item_FilterItem=" + item + ", uri_Uri=" + uri + ", itemSelected_Boolean=" + itemSelected
                + ", shouldShowSetting_Boolean=" + shouldShowSetting + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    public final FilterItemViewModel clickListener(com.airbnb.epoxy.OnModelClickListener listener) {
        q();
        // Each call makes a new wrapper; because equality checks only presence, swapping one
        // listener for another does not count as a change.
        clickListener = new t0_2<>(listener);
        return this;
    }

    public final FilterItemViewModel item(FilterItem item) {
        if (item == null) {
            // Null is rejected before bit 0 is set, so the bit only ever marks a real item.
            throw new IllegalArgumentException("item cannot be null");
        }
        assignedAttributes.set(0);
        // As in every builder method here, q() runs before the field is written.
        q();
        this.item = item;
        return this;
    }

    public final FilterItemViewModel itemSelected(boolean itemSelected) {
        q();
        this.itemSelected = itemSelected;
        return this;
    }

    public final FilterItemViewModel shouldShowSetting(boolean shouldShowSetting) {
        q();
        this.shouldShowSetting = shouldShowSetting;
        return this;
    }

    public final FilterItemViewModel uri(Uri uri) {
        q();
        this.uri = uri;
        return this;
    }
}
