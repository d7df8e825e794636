/*
 * Inflates or wraps layout_tutorial_enhance and hands its views to TutorialBinding, which holds
 * them. bind looks up thirteen child views in a fixed order and throws a NullPointerException
 * naming the first one missing. Nine of them go to the constructor, along with the root cast to
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ixvelio.app.remove.R;

import app.databinding.TutorialBinding;

/**
 * Binding for layout_tutorial_enhance.
 */
public final class LayoutTutorialEnhanceBinding extends TutorialBinding {

    /**
     * Adds no fields; every view, including the root, is stored by TutorialBinding in the order
     * given here.
     */
    public LayoutTutorialEnhanceBinding(ConstraintLayout rootView, Button btnTutorialAction, TextView btnTutorialModel1,
            TextView btnTutorialModel2, TextView btnTutorialModel3, Guideline guidelineBottom, Guideline guidelineTop,
            Group tutorialGroupModels, Group tutorialGroupSlider, TextView tvGuideline) {
        super(rootView, btnTutorialAction, btnTutorialModel1, btnTutorialModel2, btnTutorialModel3, guidelineBottom, guidelineTop, tutorialGroupModels, tutorialGroupSlider, tvGuideline);
    }

    public static LayoutTutorialEnhanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTutorialEnhanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and attached afterwards, so the returned root is the
        // tutorial layout itself. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_tutorial_enhance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTutorialEnhanceBinding bind(View rootView) {
        // Unlike the other lookups, the first ID is set before the labeled block, so id is already
        // valid if the very first search fails.
        int id = R.id.btnTutorialAction;
        missingId:
        {
            Button btnTutorialAction = ViewBindings.findChildViewById(rootView, id);
            if (btnTutorialAction == null) break missingId;
            id = R.id.btnTutorialModel1;
            TextView btnTutorialModel1 = ViewBindings.findChildViewById(rootView, id);
            if (btnTutorialModel1 == null) break missingId;
            id = R.id.btnTutorialModel2;
            TextView btnTutorialModel2 = ViewBindings.findChildViewById(rootView, id);
            if (btnTutorialModel2 == null) break missingId;
            id = R.id.btnTutorialModel3;
            TextView btnTutorialModel3 = ViewBindings.findChildViewById(rootView, id);
            if (btnTutorialModel3 == null) break missingId;
            id = R.id.guidelineBottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) break missingId;
            id = R.id.guidelineTop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) break missingId;
            // The two line images, the animation view and the results row are looked up only as
            // requirements. A layout without any of them makes bind throw, though none of them
            // reaches the constructor.
            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) break missingId;
            id = R.id.line2;
            ImageView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) break missingId;
            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) break missingId;
            id = R.id.tutorialGroupModels;
            Group tutorialGroupModels = ViewBindings.findChildViewById(rootView, id);
            if (tutorialGroupModels == null) break missingId;
            id = R.id.tutorialGroupSlider;
            Group tutorialGroupSlider = ViewBindings.findChildViewById(rootView, id);
            if (tutorialGroupSlider == null) break missingId;
            id = R.id.tutorialLayoutResultModels;
            LinearLayout tutorialLayoutResultModels = ViewBindings.findChildViewById(rootView, id);
            if (tutorialLayoutResultModels == null) break missingId;
            id = R.id.tvGuideline;
            TextView tvGuideline = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideline == null) break missingId;
            // The root is cast only after all thirteen lookups succeed, so a wrong root type shows
            // up as a ClassCastException, not as the missing-view message.
            return new LayoutTutorialEnhanceBinding((ConstraintLayout) rootView, btnTutorialAction, btnTutorialModel1,
                    btnTutorialModel2, btnTutorialModel3, guidelineBottom, guidelineTop, tutorialGroupModels,
                    tutorialGroupSlider, tvGuideline);
        }
        // This is reached only through a break, so id holds the ID of the first view not found.
        // getResourceName turns it into a readable package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
