/*
 * Holds the remove-object screen's root ConstraintLayout and its views: undo, redo, preview and
 * save controls, the minimap, the one-touch state view, the tool panels and the drawing pad. There
 * is no inflate or bind, so the caller must find each view and pass it to the public constructor.
 * The constructor also looks up the undo and redo captions itself. It sets many extra names that
 * point at objects it already holds, so one view can be reached through several fields.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.AiDetectedObjectsView;
import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.customview.ManualToolsView;
import ixvelio.app.remove.customview.MiniMapImageView;
import ixvelio.app.remove.screen.editor.OneTouchStateView;

// View binding for res/layout/activity_remove_object.xml, written like the generated code
public final class RemoveObjectBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomToolsView bottomToolsView;

    /**
     * Also reachable as btnCompare; both names hold the same ImageButton, so a click listener set
     * through one replaces the one set through the other.
     */
    @NonNull
    public final ImageButton btnPreview;

    @NonNull
    public final ImageButton btnRedo;

    @NonNull
    public final ImageButton btnUndo;

    /**
     * Filled by findViewById in the constructor rather than passed in, so it is null when the
     * layout has no view with that ID; tvRedo below works the same way.
     */
    @NonNull
    public final TextView tvUndo;

    @NonNull
    public final TextView tvRedo;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgInfo;

    @NonNull
    public final AppCompatImageView imgReload;

    @NonNull
    public final MiniMapImageView minimap;

    @NonNull
    public final OneTouchStateView oneTouchStateView;

    @NonNull
    public final View removalToolTipAnchor;

    /**
     * A ViewStub stays a placeholder until it is inflated; this field keeps the stub, not the view
     * it inflates into.
     */
    @NonNull
    public final ViewStub stubTutorial;

    @NonNull
    public final FrameLayout toolSetup;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final ManualToolsView vEditor;

    @NonNull
    public final AiDetectedObjectsView vObjectDetect;

    @NonNull
    public final LinearLayout vRemove;

    @NonNull
    public final View vSliderSize;

    /**
     * The drawing pad; padView, drawingView, canvasView, list and drawingLayout below are all this
     * same object.
     */
    @NonNull
    public final IxveLioPadView vSnapPad;


    // The same views under the names the editor's listeners use
    @NonNull
    public final IxveLioPadView padView;

    @NonNull
    public final IxveLioPadView drawingView;

    @NonNull
    public final IxveLioPadView canvasView;

    @NonNull
    public final IxveLioPadView list;

    /**
     * objectsView and aiDetectedObjectsView both hold vObjectDetect.
     */
    @NonNull
    public final AiDetectedObjectsView objectsView;

    @NonNull
    public final AiDetectedObjectsView aiDetectedObjectsView;

    /**
     * bottomTools holds bottomToolsView, while bottomBar holds the manual tools view vEditor, not
     * the bottom tools view.
     */
    @NonNull
    public final BottomToolsView bottomTools;

    @NonNull
    public final ManualToolsView bottomBar;

    @NonNull
    public final LinearLayout removeButton;

    @NonNull
    public final ImageButton btnCompare;

    /**
     * brushPreview holds vSliderSize, and tabs holds the one-touch state view rather than a
     * TabLayout.
     */
    @NonNull
    public final View brushPreview;

    @NonNull
    public final OneTouchStateView tabs;

    @NonNull
    public final IxveLioPadView drawingLayout;

    /**
     * Every argument goes straight into a field with no null check, so the non-null contract rests
     * on the caller.
     */
    public RemoveObjectBinding(@NonNull ConstraintLayout rootView, @NonNull BottomToolsView bottomToolsView, @NonNull ImageButton btnPreview, @NonNull ImageButton btnRedo, @NonNull ImageButton btnUndo, @NonNull ImageView imgBack, @NonNull ImageView imgInfo, @NonNull AppCompatImageView imgReload, @NonNull MiniMapImageView minimap, @NonNull OneTouchStateView oneTouchStateView, @NonNull View removalToolTipAnchor, @NonNull ViewStub stubTutorial, @NonNull FrameLayout toolSetup, @NonNull TextView tvSave, @NonNull ManualToolsView vEditor, @NonNull AiDetectedObjectsView vObjectDetect, @NonNull LinearLayout vRemove, @NonNull View vSliderSize, @NonNull IxveLioPadView vSnapPad) {
        this.rootView = rootView;
        this.bottomToolsView = bottomToolsView;
        this.btnPreview = btnPreview;
        this.btnRedo = btnRedo;
        this.btnUndo = btnUndo;
        // The words under undo and redo; the screen enables them with their buttons.
        this.tvUndo = rootView.findViewById(R.id.tvUndo);
        this.tvRedo = rootView.findViewById(R.id.tvRedo);
        this.imgBack = imgBack;
        this.imgInfo = imgInfo;
        this.imgReload = imgReload;
        this.minimap = minimap;
        this.oneTouchStateView = oneTouchStateView;
        this.removalToolTipAnchor = removalToolTipAnchor;
        this.stubTutorial = stubTutorial;
        this.toolSetup = toolSetup;
        this.tvSave = tvSave;
        this.vEditor = vEditor;
        this.vObjectDetect = vObjectDetect;
        this.vRemove = vRemove;
        this.vSliderSize = vSliderSize;
        this.vSnapPad = vSnapPad;
        this.padView = vSnapPad;
        this.drawingView = vSnapPad;
        this.canvasView = vSnapPad;
        this.list = vSnapPad;
        this.objectsView = vObjectDetect;
        this.aiDetectedObjectsView = vObjectDetect;
        this.bottomTools = bottomToolsView;
        this.bottomBar = vEditor;
        this.removeButton = vRemove;
        this.btnCompare = btnPreview;
        this.brushPreview = vSliderSize;
        this.tabs = oneTouchStateView;
        this.drawingLayout = vSnapPad;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
