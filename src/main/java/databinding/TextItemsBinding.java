/*
 * Binds the text items layout, whose top-level view is an EpoxyRecyclerView, so rootView and
 * recyclerView are the same object. Both inflate overloads reach bind, which only casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * Binding for R.layout.editor_text_items, written like the generated code.
 */
public final class TextItemsBinding {
    public final EpoxyRecyclerView rootView;
    public final EpoxyRecyclerView recyclerView;

    public TextItemsBinding(EpoxyRecyclerView rootView, EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public EpoxyRecyclerView getRoot() {
        return rootView;
    }

    public static TextItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only provides layout params at inflation. The root is added to parent afterwards when
     * attachToParent is true, so parent must then be non-null.
     */
    public static TextItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.editor_text_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextItemsBinding bind(View rootView) {
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;
        return new TextItemsBinding((EpoxyRecyclerView) rootView, recyclerView);
    }
}
