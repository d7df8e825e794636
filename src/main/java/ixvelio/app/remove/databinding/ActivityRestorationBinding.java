/*
 * Binds the restoration result layout: a LinearLayout root with back and save controls, image and
 * video tabs, a content container and four share buttons. inflate builds the view tree and passes
 * it to bind. bind fetches nine children in a fixed order and stops at the first missing one with
 * a NullPointerException naming its resource. The resulting object only holds references and adds
 * no behaviour of its own.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * Binding for activity_restoration.
 */
public final class ActivityRestorationBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot with its LinearLayout type, which the ViewBinding
     * interface allows as a covariant return.
     */
    private final LinearLayout rootView;
    public final ImageView imgBack;
    public final TextView tvSave;
    public final TextView tabImage;
    public final TextView tabVideo;
    public final FrameLayout container;
    public final TextView btnShareInstagram;
    public final TextView btnShareFacebook;
    public final TextView btnShareWhatsapp;
    public final TextView btnShareMore;

    private ActivityRestorationBinding(LinearLayout rootView, ImageView imgBack, TextView tvSave, TextView tabImage, TextView tabVideo, FrameLayout container, TextView btnShareInstagram, TextView btnShareFacebook, TextView btnShareWhatsapp, TextView btnShareMore) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tvSave = tvSave;
        this.tabImage = tabImage;
        this.tabVideo = tabVideo;
        this.container = container;
        this.btnShareInstagram = btnShareInstagram;
        this.btnShareFacebook = btnShareFacebook;
        this.btnShareWhatsapp = btnShareWhatsapp;
        this.btnShareMore = btnShareMore;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, leaving the root detached with no parent-derived
     * layout params.
     */
    public static ActivityRestorationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, so this method, not the inflater, decides on attaching;
     * with attachToParent true, the parent must be non-null for addView.
     */
    public static ActivityRestorationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_restoration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRestorationBinding bind(View rootView) {
        // The labeled block lets any failed lookup jump to the throw with id still set to that
        // view; if btnShareWhatsapp is absent, for example, the first seven lookups succeed and
        // the message names btnShareWhatsapp's resource.
        int id = R.id.imgBack;
        missingId:
        {
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) break missingId;
            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) break missingId;
            id = R.id.tabImage;
            TextView tabImage = ViewBindings.findChildViewById(rootView, id);
            if (tabImage == null) break missingId;
            id = R.id.tabVideo;
            TextView tabVideo = ViewBindings.findChildViewById(rootView, id);
            if (tabVideo == null) break missingId;
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            id = R.id.btnShareInstagram;
            TextView btnShareInstagram = ViewBindings.findChildViewById(rootView, id);
            if (btnShareInstagram == null) break missingId;
            id = R.id.btnShareFacebook;
            TextView btnShareFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btnShareFacebook == null) break missingId;
            id = R.id.btnShareWhatsapp;
            TextView btnShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (btnShareWhatsapp == null) break missingId;
            id = R.id.btnShareMore;
            TextView btnShareMore = ViewBindings.findChildViewById(rootView, id);
            if (btnShareMore == null) break missingId;
            // Reached only when all nine lookups found a view; the cast to LinearLayout throws
            // ClassCastException for any other root type.
            return new ActivityRestorationBinding((LinearLayout) rootView, imgBack, tvSave, tabImage, tabVideo, container, btnShareInstagram, btnShareFacebook, btnShareWhatsapp, btnShareMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
