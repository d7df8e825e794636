package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;

/**
 * Binding for fragment_edit_background. EditBackgroundFragment looks the views up itself and
 * builds this.
 */
public final class EditBackgroundBinding {
    private final ConstraintLayout rootView;

    public final ImageButton back;

    public final View blockView;

    public final ImageButton preview;

    public final ImageButton redo;

    public final EpoxyRecyclerView rvBackground;

    public final TextView save;

    public final Slider slider;

    public final TextView sliderTitle;

    public final TabLayout tabLayout;

    public final ImageButton undo;

    public final TextView undoLabel;

    public final TextView redoLabel;

    public final EditBackgroundView vSnapPad;

    // The compare (preview) button under the name CompareTouchListener uses.
    public final ImageButton compareButton;

    // The editor view's own views (its background and object layer), reached as
    // previewLayout.canvasLayout by CompareTouchListener.
    public final PreviewLayout previewLayout;

    public static final class PreviewLayout {
        public final EditBackgroundViewBinding canvasLayout;

        PreviewLayout(EditBackgroundView editorView) {
            // The editor view holds its inflated layout as its first child.
            this.canvasLayout = EditBackgroundViewBinding.bind(editorView.getChildAt(0));
        }
    }

    public EditBackgroundBinding(ConstraintLayout rootView, ImageButton back, View blockView, ImageButton preview,
            ImageButton redo, EpoxyRecyclerView rvBackground, TextView save, Slider slider, TextView sliderTitle,
            TabLayout tabLayout, ImageButton undo, EditBackgroundView vSnapPad) {
        this.rootView = rootView;
        this.back = back;
        this.blockView = blockView;
        this.preview = preview;
        this.redo = redo;
        this.rvBackground = rvBackground;
        this.save = save;
        this.slider = slider;
        this.sliderTitle = sliderTitle;
        this.tabLayout = tabLayout;
        this.undo = undo;
        // The words under undo and redo; the screen enables them with their buttons.
        this.undoLabel = rootView.findViewById(R.id.undoLabel);
        this.redoLabel = rootView.findViewById(R.id.redoLabel);
        this.vSnapPad = vSnapPad;
        this.compareButton = preview;
        this.previewLayout = new PreviewLayout(vSnapPad);
    }

    // The screen's code also calls the editor view layerView and the slider title titleText.
    public EditBackgroundView getLayerView() {
        return vSnapPad;
    }

    public TextView getTitleText() {
        return sliderTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
