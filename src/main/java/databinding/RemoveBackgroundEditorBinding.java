/*
 * Inflates or binds the remove-background editor screen and exposes its toolbar buttons, slider,
 * tabs, minimap, editor view and a nested binding for the result panel. inflate hands the view to
 * bind. bind looks up sixteen required views, going one level deeper with each check, and throws a
 * NullPointerException naming the first one absent. The constructor is private, so bind is the
 * only way to build an instance; the constructor then fills in two unchecked labels and the extra
 * names that point at views it already holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.MiniMapImageView;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;

/**
 * Binding for fragment_remove_background_editor, the main remove-background editor. The compare
 * button is one view, reached as both preview and btnCompare.
 */
public final class RemoveBackgroundEditorBinding {
    /**
     * Kept private; getRoot is the only way to reach the root from outside.
     */
    private final ConstraintLayout rootView;

    public final ImageButton back;

    public final View blockView;

    public final View brushSize;

    /**
     * Set from the preview argument, so it is the same ImageButton as preview; a click listener
     * set through either name replaces the one set through the other.
     */
    public final ImageButton btnCompare;

    public final TextView btnCrop;

    public final TextView btnRefresh;

    public final TextView btnRetry;

    public final TextView editBackground;

    /**
     * A nested binding for the included result layout, which bind builds from the view found under
     * R.id.layoutResult rather than storing the plain view.
     */
    public final LayoutRemovebgResultBinding layoutResult;

    public final MiniMapImageView minimap;

    public final ImageButton preview;

    public final ImageButton redo;

    public final TextView save;

    public final Slider slider;

    public final TabLayout tabLayout;

    public final ImageButton undo;

    /**
     * Unlike the fields passed in, undoLabel and redoLabel are not checked by bind, so either is
     * null when the layout has no view with its ID; callers must check before using them.
     */
    public final TextView undoLabel;

    public final TextView redoLabel;

    public final RemoveBackgroundEditorView vSnapPad;

    // The same views under the names the shared click dispatchers use.
    public final RemoveBackgroundEditorView editorView;

    public final RemoveBackgroundEditorView editorLayout;

    /**
     * Set from save, so saveButton and save are the same TextView.
     */
    public final TextView saveButton;

    private RemoveBackgroundEditorBinding(ConstraintLayout rootView, ImageButton back, View blockView, View brushSize,
            TextView btnCrop, TextView btnRefresh, TextView btnRetry, TextView editBackground,
            LayoutRemovebgResultBinding layoutResult, MiniMapImageView minimap, ImageButton preview, ImageButton redo,
            TextView save, Slider slider, TabLayout tabLayout, ImageButton undo, RemoveBackgroundEditorView vSnapPad) {
        this.rootView = rootView;
        this.back = back;
        this.blockView = blockView;
        this.brushSize = brushSize;
        this.btnCompare = preview;
        this.btnCrop = btnCrop;
        this.btnRefresh = btnRefresh;
        this.btnRetry = btnRetry;
        this.editBackground = editBackground;
        this.layoutResult = layoutResult;
        this.minimap = minimap;
        this.preview = preview;
        this.redo = redo;
        this.save = save;
        this.slider = slider;
        this.tabLayout = tabLayout;
        this.undo = undo;
        // The words under undo and redo; the screen enables them with their buttons.
        this.undoLabel = rootView.findViewById(R.id.undoLabel);
        this.redoLabel = rootView.findViewById(R.id.redoLabel);
        this.vSnapPad = vSnapPad;
        // editorView and editorLayout both point at vSnapPad, so all three names reach one
        // RemoveBackgroundEditorView.
        this.editorView = vSnapPad;
        this.editorLayout = vSnapPad;
        this.saveButton = save;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The short form inflates with no parent and never attaches.
     */
    public static RemoveBackgroundEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RemoveBackgroundEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching so the view takes that parent's layout params;
        // when attachToParent is true, parent must be non-null, since it is then used directly.
        View root = inflater.inflate(R.layout.fragment_remove_background_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RemoveBackgroundEditorBinding bind(View rootView) {
        // id always holds the view being looked up, so the exception names the first one missing.
        int id = R.id.back;
        // Each lookup uses findViewById on the root, which can also match the root itself. A null
        // result skips every nested check below and drops to the throw, e.g. a missing slider
        // leaves id at R.id.slider after back through save were found.
        ImageButton back = rootView.findViewById(id);
        if (back != null) {
            id = R.id.blockView;
            View blockView = rootView.findViewById(id);
            if (blockView != null) {
                id = R.id.brushSize;
                View brushSize = rootView.findViewById(id);
                if (brushSize != null) {
                    id = R.id.btnCrop;
                    TextView btnCrop = rootView.findViewById(id);
                    if (btnCrop != null) {
                        id = R.id.btnRefresh;
                        TextView btnRefresh = rootView.findViewById(id);
                        if (btnRefresh != null) {
                            id = R.id.btnRetry;
                            TextView btnRetry = rootView.findViewById(id);
                            if (btnRetry != null) {
                                id = R.id.editBackground;
                                TextView editBackground = rootView.findViewById(id);
                                if (editBackground != null) {
                                    id = R.id.layoutResult;
                                    View layoutResult = rootView.findViewById(id);
                                    if (layoutResult != null) {
                                        // The nested layout is bound as soon as its root is found,
                                        // before minimap and the later views are looked up.
                                        LayoutRemovebgResultBinding layoutResultBinding = LayoutRemovebgResultBinding.bind(layoutResult);
                                        id = R.id.minimap;
                                        MiniMapImageView minimap = rootView.findViewById(id);
                                        if (minimap != null) {
                                            id = R.id.preview;
                                            ImageButton preview = rootView.findViewById(id);
                                            if (preview != null) {
                                                id = R.id.redo;
                                                ImageButton redo = rootView.findViewById(id);
                                                if (redo != null) {
                                                    id = R.id.save;
                                                    TextView save = rootView.findViewById(id);
                                                    if (save != null) {
                                                        id = R.id.slider;
                                                        Slider slider = rootView.findViewById(id);
                                                        if (slider != null) {
                                                            id = R.id.tabLayout;
                                                            TabLayout tabLayout = rootView.findViewById(id);
                                                            if (tabLayout != null) {
                                                                id = R.id.undo;
                                                                ImageButton undo = rootView.findViewById(id);
                                                                if (undo != null) {
                                                                    id = R.id.vSnapPad;
                                                                    RemoveBackgroundEditorView vSnapPad = rootView.findViewById(id);
                                                                    if (vSnapPad != null) {
                                                                        // The root must be a ConstraintLayout; any other
                                                                        // root type throws ClassCastException at this cast.
                                                                        return new RemoveBackgroundEditorBinding((ConstraintLayout) rootView, back,
                                                                                blockView, brushSize, btnCrop, btnRefresh, btnRetry, editBackground,
                                                                                layoutResultBinding, minimap, preview, redo, save, slider, tabLayout,
                                                                                undo, vSnapPad);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the single success path returns
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
