/*
 * Binds fragment_anime_category, a FrameLayout holding one EpoxyRecyclerView. inflate creates the
 * layout, and bind finds the list or throws with its resource name.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * Binding for fragment_anime_category.
 */
public final class FragmentAnimeCategoryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final EpoxyRecyclerView rvEffects;

    private FragmentAnimeCategoryBinding(FrameLayout rootView, EpoxyRecyclerView rvEffects) {
        this.rootView = rootView;
        this.rvEffects = rvEffects;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAnimeCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAnimeCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here parent only gives layout params, and the view is attached below. With
        // attachToParent true, a null parent throws.
        View root = inflater.inflate(R.layout.fragment_anime_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAnimeCategoryBinding bind(View rootView) {
        int id = R.id.rvEffects;
        // Breaking out of this block skips the return and reaches the throw.
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
        missingId:
        {
            EpoxyRecyclerView rvEffects = ViewBindings.findChildViewById(rootView, id);
            if (rvEffects == null) break missingId;
            return new FragmentAnimeCategoryBinding((FrameLayout) rootView, rvEffects);
        }
        // Reached only through the break, with id still naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
