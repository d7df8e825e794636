/*
 * Adapts EpoxyHolder so that subclasses declare views as lazily found properties. bindView(View)
 * stores the item view. bindView(int) creates a ViewProperty whose ViewFinder searches that stored
 * view on first read and caches the result. Properties must therefore be read only after the item
 * view has been bound.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public abstract class ViewHolder extends EpoxyHolder {
    public View view;

    public static final class ViewProperty<V> {
        public final Function2<ViewHolder, KProperty<?>, V> finder;
        public Object value;

        // Marks a value that has not been looked up yet.
        public static final class Uninitialized {
            public static final Uninitialized INSTANCE = new Uninitialized();
        }

        public ViewProperty(ViewFinder viewFinder) {
            this.finder = viewFinder;
            this.value = Uninitialized.INSTANCE;
        }

        public final Object getValue(Object thisRef, KProperty property) {
            ViewHolder viewHolder = (ViewHolder) thisRef;
            Intrinsics.checkNotNullParameter(viewHolder, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            if (Intrinsics.areEqual(this.value, Uninitialized.INSTANCE)) {
                // The finder runs only on first access. Later reads return the cached view even if
                // bindView has since stored a different item view.
                this.value = this.finder.invoke(viewHolder, property);
            }
            return this.value;
        }
    }

    /**
     * Each call creates an independent lazy property whose lookup uses viewId.
     */
    public static ViewProperty bindView(int viewId) {
        return new ViewProperty(new ViewFinder(viewId));
    }

    @Override
    public void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // This must run before any ViewProperty is read, since every lookup searches this view.
        this.view = itemView;
    }
}
