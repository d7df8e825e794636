/*
 * Holds the root ConstraintLayout of the profile photo screen and the views inside it: back and
 * retry controls, save and share buttons, the background card and the profile image, the retry
 * overlay, and two Epoxy lists for colours and sizes. It only stores what its constructor
 * receives, with no inflate, bind or null checks, so the caller must find every view and pass it
 * in.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binding for R.layout.activity_profile_photo, written like the generated code.
 */
public final class ProfilePhotoBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final TextView btnRetry;
    public final LinearLayout btnSave;
    public final LinearLayout btnShare;
    public final CardView imBackground;
    public final ImageView imProfile;
    public final FrameLayout retryLayout;
    public final EpoxyRecyclerView rvColor;
    public final EpoxyRecyclerView rvSize;

    public ProfilePhotoBinding(ConstraintLayout root, ImageView back, TextView btnRetry, LinearLayout btnSave, LinearLayout btnShare, CardView imBackground, ImageView imProfile, FrameLayout retryLayout, EpoxyRecyclerView rvColor, EpoxyRecyclerView rvSize) {
        this.root = root;
        this.back = back;
        this.btnRetry = btnRetry;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.imBackground = imBackground;
        this.imProfile = imProfile;
        this.retryLayout = retryLayout;
        this.rvColor = rvColor;
        this.rvSize = rvSize;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
