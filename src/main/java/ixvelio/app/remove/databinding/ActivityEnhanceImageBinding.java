package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.customview.UnlockProBannerView;

/**
 * Binding for activity_enhance_image. The older screen code names some views differently
 * (tutorialStub, btnZoom2x/zoomInButton, btnZoom4x/zoomOutButton, enhanceButton); those fields
 * hold the same views.
 */
public final class ActivityEnhanceImageBinding implements ViewBinding {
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

    private ActivityEnhanceImageBinding(ConstraintLayout rootView, LinearLayout actionButton, View blockView,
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
        this.tutorialStub = stubTutorial;
        this.btnZoom2x = tvPreset2X;
        this.btnZoom4x = tvPreset4X;
        this.zoomInButton = tvPreset2X;
        this.zoomOutButton = tvPreset4X;
        this.enhanceButton = tvSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityEnhanceImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEnhanceImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_enhance_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEnhanceImageBinding bind(View rootView) {
        int id = R.id.actionButton;
        missingId:
        {
            LinearLayout actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;
            id = R.id.blockView;
            View blockView = ViewBindings.findChildViewById(rootView, id);
            if (blockView == null) break missingId;
            id = R.id.btnRetry;
            TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) break missingId;
            id = R.id.btnSelectModel;
            LinearLayout btnSelectModel = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectModel == null) break missingId;
            id = R.id.contentView;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) break missingId;
            id = R.id.headerView;
            ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missingId;
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) break missingId;
            id = R.id.rvFace;
            EpoxyRecyclerView rvFace = ViewBindings.findChildViewById(rootView, id);
            if (rvFace == null) break missingId;
            id = R.id.stubTutorial;
            ViewStub stubTutorial = ViewBindings.findChildViewById(rootView, id);
            if (stubTutorial == null) break missingId;
            id = R.id.tvPreset2X;
            TextView tvPreset2X = ViewBindings.findChildViewById(rootView, id);
            if (tvPreset2X == null) break missingId;
            id = R.id.tvPreset4X;
            TextView tvPreset4X = ViewBindings.findChildViewById(rootView, id);
            if (tvPreset4X == null) break missingId;
            id = R.id.tvResult1;
            TextView tvResult1 = ViewBindings.findChildViewById(rootView, id);
            if (tvResult1 == null) break missingId;
            id = R.id.tvResult2;
            TextView tvResult2 = ViewBindings.findChildViewById(rootView, id);
            if (tvResult2 == null) break missingId;
            id = R.id.tvResult3;
            TextView tvResult3 = ViewBindings.findChildViewById(rootView, id);
            if (tvResult3 == null) break missingId;
            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) break missingId;
            id = R.id.tvUnlockPro;
            TextView tvUnlockPro = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockPro == null) break missingId;
            id = R.id.vSnapPad;
            BeforeAfterImageSlider vSnapPad = ViewBindings.findChildViewById(rootView, id);
            if (vSnapPad == null) break missingId;
            id = R.id.vUnlockPro;
            UnlockProBannerView vUnlockPro = ViewBindings.findChildViewById(rootView, id);
            if (vUnlockPro == null) break missingId;
            return new ActivityEnhanceImageBinding((ConstraintLayout) rootView, actionButton, blockView, btnRetry,
                    btnSelectModel, contentView, headerView, imgBack, rvFace, stubTutorial, tvPreset2X, tvPreset4X,
                    tvResult1, tvResult2, tvResult3, tvSave, tvUnlockPro, vSnapPad, vUnlockPro);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
