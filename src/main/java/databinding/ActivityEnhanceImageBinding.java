/*
 * Binds the image enhancement screen and passes every view it finds to the EnhanceActivityBinding
 * super constructor. inflate creates the tree from R.layout.activity_enhance_image. bind looks up
 * eighteen children in a fixed order, from actionButton to vUnlockPro, and casts the root to
 * ConstraintLayout. The constructor is private, so instances come only through inflate or bind,
 * and only after every required child has been found. The first missing child aborts binding with
 * a NullPointerException that names its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.customview.UnlockProBannerView;

/**
 * Binding for activity_enhance_image.
 */
public final class ActivityEnhanceImageBinding extends EnhanceActivityBinding {

    /**
     * Arguments go to the super constructor in declaration order, root first. Several neighbours
     * share a type, such as the three result TextViews, so swapping two of them would compile but
     * hand over the wrong views.
     */
    private ActivityEnhanceImageBinding(ConstraintLayout rootView, LinearLayout actionButton, View blockView,
            TextView btnRetry, LinearLayout btnSelectModel, FrameLayout contentView, ConstraintLayout headerView,
            ImageView imgBack, EpoxyRecyclerView rvFace, ViewStub stubTutorial, TextView tvPreset2X,
            TextView tvPreset4X, TextView tvResult1, TextView tvResult2, TextView tvResult3, TextView tvSave,
            TextView tvUnlockPro, BeforeAfterImageSlider vSnapPad, UnlockProBannerView vUnlockPro) {
        super(rootView, actionButton, blockView, btnRetry, btnSelectModel, contentView, headerView, imgBack, rvFace, stubTutorial, tvPreset2X, tvPreset4X, tvResult1, tvResult2, tvResult3, tvSave, tvUnlockPro, vSnapPad, vUnlockPro);
    }

    public static ActivityEnhanceImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and then added when asked, so the same root is bound either
     * way. attachToParent true requires a non-null parent.
     */
    public static ActivityEnhanceImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_enhance_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEnhanceImageBinding bind(View rootView) {
        // id starts at the first lookup's id because that find runs before any reassignment. Each
        // later step sets id before its find, which keeps the failure message in step with the
        // view that was missing.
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
            // A ViewStub replaces itself in the tree when it is inflated, so this lookup can only
            // find it while the stub is still uninflated.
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
            // Reached only when all eighteen lookups succeed. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityEnhanceImageBinding((ConstraintLayout) rootView, actionButton, blockView, btnRetry,
                    btnSelectModel, contentView, headerView, imgBack, rvFace, stubTutorial, tvPreset2X, tvPreset4X,
                    tvResult1, tvResult2, tvResult3, tvSave, tvUnlockPro, vSnapPad, vUnlockPro);
        }
        // Here id still equals the id of the failed lookup. For example, if vSnapPad is absent,
        // the message ends with the resource name of R.id.vSnapPad.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
