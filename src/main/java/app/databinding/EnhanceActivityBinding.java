/*
 * Holds the enhance screen's views, which are handed in already found through the protected
 * constructor. The class does no view lookup and no null checks of its own, and getRoot returns
 * the ConstraintLayout root. Several fields are second names for the same objects, so reading
 * either name gives one view, and a change made through one shows through the other.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.customview.UnlockProBannerView;

/**
 * Views of activity_enhance_image (see databinding.ActivityEnhanceImageBinding, which binds them).
 * The older screen code names some views differently (tutorialStub, btnZoom2x/zoomInButton,
 * btnZoom4x/zoomOutButton, enhanceButton); those fields hold the same views.
 */
public class EnhanceActivityBinding implements ViewBinding {

    /**
     * Private; it is reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout actionButton;
    public final View blockView;
    public final TextView btnRetry;
    public final LinearLayout btnSelectModel;
    public final FrameLayout contentView;
    public final ConstraintLayout headerView;
    public final ImageView imgBack;
    public final EpoxyRecyclerView rvFace;
    public final ViewStub stubTutorial;
    public final TextView tvPreset2X;
    public final TextView tvPreset4X;
    public final TextView tvResult1;
    public final TextView tvResult2;
    public final TextView tvResult3;
    public final TextView tvSave;
    public final TextView tvUnlockPro;
    public final BeforeAfterImageSlider vSnapPad;
    public final UnlockProBannerView vUnlockPro;
    // Same views under the older names
    public final ViewStub tutorialStub;
    public final TextView btnZoom2x;
    public final TextView btnZoom4x;
    public final TextView zoomInButton;
    public final TextView zoomOutButton;
    public final TextView enhanceButton;

    /**
     * Protected, so instances come from a subclass or this package. No argument is checked, so a
     * null passed here stays null in its field.
     */
    protected EnhanceActivityBinding(ConstraintLayout rootView, LinearLayout actionButton, View blockView,
            TextView btnRetry, LinearLayout btnSelectModel, FrameLayout contentView, ConstraintLayout headerView,
            ImageView imgBack, EpoxyRecyclerView rvFace, ViewStub stubTutorial, TextView tvPreset2X,
            TextView tvPreset4X, TextView tvResult1, TextView tvResult2, TextView tvResult3, TextView tvSave,
            TextView tvUnlockPro, BeforeAfterImageSlider vSnapPad, UnlockProBannerView vUnlockPro) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.blockView = blockView;
        this.btnRetry = btnRetry;
        this.btnSelectModel = btnSelectModel;
        this.contentView = contentView;
        this.headerView = headerView;
        this.imgBack = imgBack;
        this.rvFace = rvFace;
        this.stubTutorial = stubTutorial;
        this.tvPreset2X = tvPreset2X;
        this.tvPreset4X = tvPreset4X;
        this.tvResult1 = tvResult1;
        this.tvResult2 = tvResult2;
        this.tvResult3 = tvResult3;
        this.tvSave = tvSave;
        this.tvUnlockPro = tvUnlockPro;
        this.vSnapPad = vSnapPad;
        this.vUnlockPro = vUnlockPro;
        // The alias fields are set from the same parameters, not looked up again. tutorialStub
        // gets stubTutorial, btnZoom2x and zoomInButton both get tvPreset2X, btnZoom4x and
        // zoomOutButton both get tvPreset4X, and enhanceButton gets tvSave.
        this.tutorialStub = stubTutorial;
        this.btnZoom2x = tvPreset2X;
        this.btnZoom4x = tvPreset4X;
        // zoomInButton and btnZoom2x are one view, so a click listener set through one name
        // replaces a listener set through the other.
        this.zoomInButton = tvPreset2X;
        this.zoomOutButton = tvPreset4X;
        this.enhanceButton = tvSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
