/*
 * View binding for the image picker screen. inflate loads activity_image_picker, and bind finds
 * six child views by id in a fixed order, then wraps them with the ConstraintLayout root. bind
 * stops at the first view that is absent and throws a NullPointerException naming that view's id,
 * so no binding is ever built with a missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/** View binding for layout activity_image_picker.xml, written in the shape of the generated code. */
public final class ImagePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final FrameLayout layoutAlbum;

    @NonNull
    public final LinearLayout layoutAlbumTitle;

    @NonNull
    public final EpoxyRecyclerView rvAlbums;

    @NonNull
    public final EpoxyRecyclerView rvImages;

    @NonNull
    public final TextView tvAlbumName;

    public ImagePickerBinding(@NonNull ConstraintLayout root, @NonNull ImageButton ibBack, @NonNull FrameLayout layoutAlbum,
            @NonNull LinearLayout layoutAlbumTitle, @NonNull EpoxyRecyclerView rvAlbums, @NonNull EpoxyRecyclerView rvImages,
            @NonNull TextView tvAlbumName) {
        this.root = root;
        this.ibBack = ibBack;
        this.layoutAlbum = layoutAlbum;
        this.layoutAlbumTitle = layoutAlbumTitle;
        this.rvAlbums = rvAlbums;
        this.rvImages = rvImages;
        this.tvAlbumName = tvAlbumName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. When attachToParent is true the root is added by
        // hand, and parent must then be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePickerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the message after the block names the view that
        // failed. For example, if rvAlbums is absent, the first three lookups succeed, id is
        // R.id.rvAlbums at the break, and that resource name is reported.
        int id = 0;
        missingId: {
            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.layoutAlbum;
            FrameLayout layoutAlbum = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlbum == null) {
                break missingId;
            }

            id = R.id.layoutAlbumTitle;
            LinearLayout layoutAlbumTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlbumTitle == null) {
                break missingId;
            }

            id = R.id.rvAlbums;
            EpoxyRecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
            if (rvAlbums == null) {
                break missingId;
            }

            id = R.id.rvImages;
            EpoxyRecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.tvAlbumName;
            TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ImagePickerBinding((ConstraintLayout) rootView, ibBack, layoutAlbum, layoutAlbumTitle, rvAlbums, rvImages, tvAlbumName);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
