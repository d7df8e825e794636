/*
 * Binds the anime style selection layout, whose FrameLayout root holds a back button, an Epoxy
 * category list, a ViewPager2, an ad container and a ViewStub for a guide. inflate creates the
 * views and hands them to bind. bind checks them one by one and fails on the first missing id.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * Binding for activity_anime_style_selection.
 */
public final class ActivityAnimeStyleSelectionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imgBack;
    public final EpoxyRecyclerView categoryList;
    public final ViewPager2 viewPager;
    public final FrameLayout adView;
    /**
     * Found as a ViewStub, so this reference is the placeholder; ViewStub.inflate replaces it in
     * the hierarchy and returns the real view, after which this field no longer sits in the
     * layout.
     */
    public final ViewStub guideViewStub;

    private ActivityAnimeStyleSelectionBinding(FrameLayout rootView, ImageView imgBack, EpoxyRecyclerView categoryList, ViewPager2 viewPager, FrameLayout adView, ViewStub guideViewStub) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.categoryList = categoryList;
        this.viewPager = viewPager;
        this.adView = adView;
        this.guideViewStub = guideViewStub;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityAnimeStyleSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while attachToRoot is false lets the inflater build layout params from it
     * without adding the view; addView then attaches it only on request.
     */
    public static ActivityAnimeStyleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_anime_style_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAnimeStyleSelectionBinding bind(View rootView) {
        // findChildViewById searches below rootView, not rootView itself, and id is updated before
        // each lookup, so the exception after the block names the view that failed.
        int id = R.id.imgBack;
        missingId:
        {
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) break missingId;
            id = R.id.categoryList;
            EpoxyRecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) break missingId;
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;
            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) break missingId;
            id = R.id.guideViewStub;
            ViewStub guideViewStub = ViewBindings.findChildViewById(rootView, id);
            if (guideViewStub == null) break missingId;
            return new ActivityAnimeStyleSelectionBinding((FrameLayout) rootView, imgBack, categoryList, viewPager, adView, guideViewStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
