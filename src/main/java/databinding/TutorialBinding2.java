/*
 * Gives the home screen typed access to its tutorial overlay: an action button, a highlight frame,
 * a line image, an add-photo button and a guideline text under a ConstraintLayout root. The layout
 * is either inflated through an inflate overload, both of which end in bind, or bound from an
 * existing root. bind looks up the five children in a fixed order and stops at the first missing
 * one with an exception naming it. The constructor then fills three alias fields, two for the root
 * and one for the action button, which share objects with the originals.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.R;

/** View binding for layout home_tutorial.xml, written in the shape of the generated code. */
public final class TutorialBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button btnTutorialAction;

    @NonNull
    public final FrameLayout layoutHighlight;

    @NonNull
    public final ImageView line;

    @NonNull
    public final RotationFloatingActionButton tutorialAddPhoto;

    @NonNull
    public final TextView tvGuideline;

    /** Same view as root, under the name the home code reads. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /** Same view as root, under the name the home code reads. */
    @NonNull
    public final ConstraintLayout tutorialLayout;

    /** Same view as btnTutorialAction, under the name the home code reads. */
    @NonNull
    public final Button actionButton;

    /**
     * Aliases are copied from the same parameters, so root, rootLayout and tutorialLayout are one
     * view, and actionButton is btnTutorialAction.
     */
    public TutorialBinding2(@NonNull ConstraintLayout root, @NonNull Button btnTutorialAction, @NonNull FrameLayout layoutHighlight, @NonNull ImageView line, @NonNull RotationFloatingActionButton tutorialAddPhoto, @NonNull TextView tvGuideline) {
        this.root = root;
        this.btnTutorialAction = btnTutorialAction;
        this.layoutHighlight = layoutHighlight;
        this.line = line;
        this.tutorialAddPhoto = tutorialAddPhoto;
        this.tvGuideline = tvGuideline;
        this.rootLayout = root;
        this.tutorialLayout = root;
        this.actionButton = btnTutorialAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TutorialBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only supplies layout params. The manual addView below
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialBinding2 bind(@NonNull View rootView) {
        // After any break this still holds the id whose lookup failed. For example, if line is
        // absent it is R.id.line, and the message names that entry.
        int id = 0;
        missingId: {
            id = R.id.btnTutorialAction;
            Button btnTutorialAction = ViewBindings.findChildViewById(rootView, id);
            if (btnTutorialAction == null) {
                break missingId;
            }

            id = R.id.layoutHighlight;
            FrameLayout layoutHighlight = ViewBindings.findChildViewById(rootView, id);
            if (layoutHighlight == null) {
                break missingId;
            }

            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tutorialAddPhoto;
            RotationFloatingActionButton tutorialAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tutorialAddPhoto == null) {
                break missingId;
            }

            id = R.id.tvGuideline;
            TextView tvGuideline = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideline == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast requires the layout root to
            // be a ConstraintLayout.
            return new TutorialBinding2((ConstraintLayout) rootView, btnTutorialAction, layoutHighlight, line, tutorialAddPhoto, tvGuideline);
        }
        // getResourceName converts the id back to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
