/*
 * Holds the remove-object tutorial's views: an action button, a guideline text, an animation,
 * three option rows with three matching constraint groups, and two views named dummyBody and
 * dummyHeader. The constructor stores twelve views and then copies six of them into alias fields.
 * btnNext, tvPrompt, groupAutoAi, groupBrush, groupOneTouch and animationView are therefore the
 * same objects as their originals, and a change made through either name is seen through the
 * other.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.airbnb.lottie.LottieAnimationView;

// View binding for res/layout/removeobj_tutorial.xml, written like the generated code
public final class TutorialBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnTutorialAction;

    @NonNull
    public final View dummyBody;

    @NonNull
    public final View dummyHeader;

    /**
     * Setting the visibility of one of these Groups shows or hides every view the group references
     * in the layout.
     */
    @NonNull
    public final Group groupTutorialAutoAI;

    @NonNull
    public final Group groupTutorialBrush;

    @NonNull
    public final Group groupTutorialOneTouch;

    @NonNull
    public final LottieAnimationView tutorialAnimation;

    @NonNull
    public final LinearLayout tutorialBrush;

    @NonNull
    public final LinearLayout tutorialDetectAI;

    @NonNull
    public final LinearLayout tutorialOneTouch;

    @NonNull
    public final TextView tvGuideline;

    // The same views under the names the editor screen uses
    @NonNull
    public final Button btnNext;

    @NonNull
    public final TextView tvPrompt;

    @NonNull
    public final Group groupAutoAi;

    @NonNull
    public final Group groupBrush;

    @NonNull
    public final Group groupOneTouch;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The arguments are annotated non-null, but nothing here checks them; callers must pass views
     * they have already found.
     */
    public TutorialBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTutorialAction, @NonNull View dummyBody, @NonNull View dummyHeader, @NonNull Group groupTutorialAutoAI, @NonNull Group groupTutorialBrush, @NonNull Group groupTutorialOneTouch, @NonNull LottieAnimationView tutorialAnimation, @NonNull LinearLayout tutorialBrush, @NonNull LinearLayout tutorialDetectAI, @NonNull LinearLayout tutorialOneTouch, @NonNull TextView tvGuideline) {
        this.rootView = rootView;
        this.btnTutorialAction = btnTutorialAction;
        this.dummyBody = dummyBody;
        this.dummyHeader = dummyHeader;
        this.groupTutorialAutoAI = groupTutorialAutoAI;
        this.groupTutorialBrush = groupTutorialBrush;
        this.groupTutorialOneTouch = groupTutorialOneTouch;
        this.tutorialAnimation = tutorialAnimation;
        this.tutorialBrush = tutorialBrush;
        this.tutorialDetectAI = tutorialDetectAI;
        this.tutorialOneTouch = tutorialOneTouch;
        this.tvGuideline = tvGuideline;
        // Aliases are assigned from the same parameters as the originals, so each pair holds
        // identical references and no separate lookup can make them differ.
        this.btnNext = btnTutorialAction;
        this.tvPrompt = tvGuideline;
        this.groupAutoAi = groupTutorialAutoAI;
        this.groupBrush = groupTutorialBrush;
        this.groupOneTouch = groupTutorialOneTouch;
        this.animationView = tutorialAnimation;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
