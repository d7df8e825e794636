/*
 * Gives the sky editing screen typed access to its toolbar buttons, photo, effect controls and sky
 * list, either by inflating activity_sky_wizard or by binding an existing root. bind requires
 * thirteen child views. It looks them up from one id array, checks each for null before any cast,
 * and passes them by array position to the private constructor. The undo and redo labels are
 * fetched separately inside the constructor and are not required.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.remove.R;

/**
 * Binding for activity_sky_wizard: toolbar buttons, the photo, the effect panel and the sky list.
 */
public final class SkyWizardBinding {
    private final ConstraintLayout rootView;

    public final ImageButton back;

    public final TextView btnRetry;

    public final TextView effectCool;

    public final TextView effectNone;

    public final TextView effectWarm;

    public final View filterLayout;

    public final Slider filterSlider;

    public final ImageView imageView;

    public final ImageButton redo;

    public final TextView revert;

    public final EpoxyRecyclerView rvSkies;

    public final TextView save;

    public final ImageButton undo;

    public final TextView undoLabel;

    public final TextView redoLabel;

    /**
     * Private, so instances come only from bind, which has already checked every required view.
     */
    private SkyWizardBinding(ConstraintLayout rootView, ImageButton back, TextView btnRetry, TextView effectCool,
            TextView effectNone, TextView effectWarm, View filterLayout, Slider filterSlider, ImageView imageView,
            ImageButton redo, TextView revert, EpoxyRecyclerView rvSkies, TextView save, ImageButton undo) {
        this.rootView = rootView;
        this.back = back;
        this.btnRetry = btnRetry;
        this.effectCool = effectCool;
        this.effectNone = effectNone;
        this.effectWarm = effectWarm;
        this.filterLayout = filterLayout;
        this.filterSlider = filterSlider;
        this.imageView = imageView;
        this.redo = redo;
        this.revert = revert;
        this.rvSkies = rvSkies;
        this.save = save;
        this.undo = undo;
        // The words under undo and redo; the screen enables them with their buttons.
        this.undoLabel = rootView.findViewById(R.id.undoLabel);
        // Like undoLabel, this label is looked up without a null check, so a layout lacking
        // redoLabel leaves the field null instead of making bind fail.
        this.redoLabel = rootView.findViewById(R.id.redoLabel);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SkyWizardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SkyWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind runs on the detached root. parent, when given, only
        // supplies layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sky_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SkyWizardBinding bind(View rootView) {
        // The order of ids is the contract with the constructor call below: the id at index i
        // becomes views[i], so views[10] is rv_skies and is cast to EpoxyRecyclerView. Reordering
        // or inserting an id without shifting the casts would give views to the wrong fields or
        // throw ClassCastException.
        int[] ids = {R.id.back, R.id.btn_retry, R.id.effect_cool, R.id.effect_none, R.id.effect_warm, R.id.filter_layout,
                R.id.filter_slider, R.id.image_view, R.id.redo, R.id.revert, R.id.rv_skies, R.id.save, R.id.undo};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById also matches rootView itself and searches the whole subtree. The first
            // null throws with that id's name, so later ids are not checked.
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // filter_layout at index 5 is passed as a plain View, so any view type fits it. The root
        // cast requires a ConstraintLayout.
        return new SkyWizardBinding((ConstraintLayout) rootView, (ImageButton) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], views[5], (Slider) views[6],
                (ImageView) views[7], (ImageButton) views[8], (TextView) views[9], (EpoxyRecyclerView) views[10],
                (TextView) views[11], (ImageButton) views[12]);
    }
}
