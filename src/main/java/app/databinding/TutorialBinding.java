/*
 * Holds the enhance tutorial overlay's views, which are passed in already found through the public
 * constructor; getRoot returns the root ConstraintLayout. Seven fields are second names for the
 * same objects, set from the same constructor arguments, so both names always point at one view.
 */
package app.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout_tutorial_enhance, the enhance tutorial overlay (databinding.LayoutTutorialEnhanceBinding
 * binds them). The select-model code names some views differently (tvOption1..3, groupSelectModel,
 * groupIntro, btnNext, tvDescription); those fields hold the same views.
 */
public class TutorialBinding implements ViewBinding {
    /**
     * Private; it is reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final Button btnTutorialAction;
    public final TextView btnTutorialModel1;
    public final TextView btnTutorialModel2;
    public final TextView btnTutorialModel3;
    public final Guideline guidelineBottom;
    public final Guideline guidelineTop;
    public final Group tutorialGroupModels;
    public final Group tutorialGroupSlider;
    public final TextView tvGuideline;
    // Same views under the select-model names
    public final TextView tvOption1;
    public final TextView tvOption2;
    public final TextView tvOption3;
    public final Group groupSelectModel;
    public final Group groupIntro;
    public final Button btnNext;
    public final TextView tvDescription;

    /**
     * Takes ten views. The select-model names have no parameters of their own and are filled from
     * these.
     */
    public TutorialBinding(ConstraintLayout rootView, Button btnTutorialAction, TextView btnTutorialModel1,
            TextView btnTutorialModel2, TextView btnTutorialModel3, Guideline guidelineBottom, Guideline guidelineTop,
            Group tutorialGroupModels, Group tutorialGroupSlider, TextView tvGuideline) {
        this.rootView = rootView;
        this.btnTutorialAction = btnTutorialAction;
        this.btnTutorialModel1 = btnTutorialModel1;
        this.btnTutorialModel2 = btnTutorialModel2;
        this.btnTutorialModel3 = btnTutorialModel3;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.tutorialGroupModels = tutorialGroupModels;
        this.tutorialGroupSlider = tutorialGroupSlider;
        this.tvGuideline = tvGuideline;
        // tvOption1 to tvOption3 are btnTutorialModel1 to btnTutorialModel3, groupSelectModel is
        // tutorialGroupModels, groupIntro is tutorialGroupSlider, btnNext is btnTutorialAction,
        // and tvDescription is tvGuideline. For example, hiding groupIntro hides the same Group as
        // tutorialGroupSlider.
        this.tvOption1 = btnTutorialModel1;
        this.tvOption2 = btnTutorialModel2;
        this.tvOption3 = btnTutorialModel3;
        this.groupSelectModel = tutorialGroupModels;
        this.groupIntro = tutorialGroupSlider;
        this.btnNext = btnTutorialAction;
        this.tvDescription = tvGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
