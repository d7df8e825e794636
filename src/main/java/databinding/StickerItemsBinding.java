/*
 * Binds a layout whose top-level view is itself an EpoxyRecyclerView, so rootView and recyclerView
 * always refer to the same object. Every inflate overload ends in bind, which does no child lookup
 * and only casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * Binding for R.layout.editor_sticker_items, written like the generated code.
 */
public final class StickerItemsBinding {
    public final EpoxyRecyclerView rootView;
    public final EpoxyRecyclerView recyclerView;

    public StickerItemsBinding(EpoxyRecyclerView rootView, EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public EpoxyRecyclerView getRoot() {
        return rootView;
    }

    public static StickerItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The two-argument form always passes false, so the root gets parent's layout params but is
     * never attached.
     */
    public static StickerItemsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static StickerItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.editor_sticker_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StickerItemsBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not an EpoxyRecyclerView; no child
        // view is searched.
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;
        return new StickerItemsBinding((EpoxyRecyclerView) rootView, recyclerView);
    }
}
