/*
 * Binds the photo editor layout by hand: it looks up fourteen views, among them a nested toolbar
 * binding and several custom editor views, and keeps them in public fields. Unlike the other
 * bindings, it does not implement ViewBinding and its constructor is public, so any caller can
 * assemble one from existing views. bind checks each view with findViewById and throws a
 * NullPointerException naming the first absent id. It also casts each found view to the expected
 * class.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.slider.Slider;
import ixvelio.app.remove.R;
import ixvelio.app.remove.databinding.EditorToolbarBinding;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorCropNavigationView;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView;
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView;
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView;

/**
 * Binding for R.layout.activity_editor, written like the generated code.
 */
public final class ActivityEditorBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;
    // The renderer's name for editorToolMenu.
    public final EditorToolMenuView menus;
    /**
     * A binding of the included toolbar layout rather than a view; the toolbar's own views are
     * reached through it.
     */
    public final EditorToolbarBinding toolbar;
    public final SnapPhotoEditorView snapPhotoEditorView;
    public final ImageView imgOriginal;
    /**
     * Typed only as View, so callers get no subclass methods from it.
     */
    public final View viewSliderBlur;
    public final Slider sliderFilter;
    public final LinearLayout viewAction;
    public final TextView btnPreview;
    public final TextView btnUndo;
    public final TextView btnRedo;
    public final EditorToolMenuView editorToolMenu;
    public final Space space;
    public final View bottomNavigationDivider;
    public final EditorMainBottomNavigationView mainBottomNavigation;
    public final EditorCropNavigationView cropNavigation;

    /**
     * Public, unlike the private constructors of the other bindings, so a caller can build one
     * from views it already holds; no null checks run here.
     */
    public ActivityEditorBinding(ConstraintLayout root, EditorToolbarBinding toolbar, SnapPhotoEditorView snapPhotoEditorView, ImageView imgOriginal, View viewSliderBlur, Slider sliderFilter, LinearLayout viewAction, TextView btnPreview, TextView btnUndo, TextView btnRedo, EditorToolMenuView editorToolMenu, Space space, View bottomNavigationDivider, EditorMainBottomNavigationView mainBottomNavigation, EditorCropNavigationView cropNavigation) {
        this.root = root;
        this.toolbar = toolbar;
        this.snapPhotoEditorView = snapPhotoEditorView;
        this.imgOriginal = imgOriginal;
        this.viewSliderBlur = viewSliderBlur;
        this.sliderFilter = sliderFilter;
        this.viewAction = viewAction;
        this.btnPreview = btnPreview;
        this.btnUndo = btnUndo;
        this.btnRedo = btnRedo;
        this.editorToolMenu = editorToolMenu;
        // menus is assigned the same object as editorToolMenu, so both names reach one view and a
        // change made through either is seen by the other.
        this.menus = editorToolMenu;
        this.space = space;
        this.bottomNavigationDivider = bottomNavigationDivider;
        this.mainBottomNavigation = mainBottomNavigation;
        this.cropNavigation = cropNavigation;
    }

    /**
     * Not an override, since the class does not implement ViewBinding; code that expects a
     * ViewBinding cannot take this class.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Delegates with no parent, so the root gets no layout params from a parent and is not
     * attached.
     */
    public static ActivityEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout params and never attaches; the view is added by
     * addView, which needs a non-null parent when attachToParent is true.
     */
    public static ActivityEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes a view that is already inflated; nothing here checks which layout it came from, only
     * that the expected ids and classes are present.
     */
    public static ActivityEditorBinding bind(View rootView) {
        // View.findViewById checks rootView itself before its descendants, so here the root could
        // also match an id, unlike findChildViewById in the other bindings.
        View toolbarView = rootView.findViewById(R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        // The found view is handed to EditorToolbarBinding.bind before any later lookup, so
        // whatever that call throws surfaces ahead of the checks below.
        EditorToolbarBinding toolbar = EditorToolbarBinding.bind(toolbarView);
        View snapPhotoEditorViewView = rootView.findViewById(R.id.snapPhotoEditorView);
        if (snapPhotoEditorViewView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.snapPhotoEditorView)));
        }
        // Each cast after a null check throws ClassCastException if the layout declares that id on
        // a different view class; the null checks only cover absence.
        SnapPhotoEditorView snapPhotoEditorView = (SnapPhotoEditorView) snapPhotoEditorViewView;
        View imgOriginalView = rootView.findViewById(R.id.imgOriginal);
        if (imgOriginalView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imgOriginal)));
        }
        ImageView imgOriginal = (ImageView) imgOriginalView;
        View viewSliderBlurView = rootView.findViewById(R.id.viewSliderBlur);
        if (viewSliderBlurView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewSliderBlur)));
        }
        // This cast changes nothing; the field keeps the plain View type.
        View viewSliderBlur = (View) viewSliderBlurView;
        View sliderFilterView = rootView.findViewById(R.id.sliderFilter);
        if (sliderFilterView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sliderFilter)));
        }
        Slider sliderFilter = (Slider) sliderFilterView;
        View viewActionView = rootView.findViewById(R.id.viewAction);
        if (viewActionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewAction)));
        }
        LinearLayout viewAction = (LinearLayout) viewActionView;
        View btnPreviewView = rootView.findViewById(R.id.btnPreview);
        if (btnPreviewView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnPreview)));
        }
        TextView btnPreview = (TextView) btnPreviewView;
        View btnUndoView = rootView.findViewById(R.id.btnUndo);
        if (btnUndoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnUndo)));
        }
        TextView btnUndo = (TextView) btnUndoView;
        View btnRedoView = rootView.findViewById(R.id.btnRedo);
        if (btnRedoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnRedo)));
        }
        TextView btnRedo = (TextView) btnRedoView;
        View editorToolMenuView = rootView.findViewById(R.id.editorToolMenu);
        if (editorToolMenuView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.editorToolMenu)));
        }
        EditorToolMenuView editorToolMenu = (EditorToolMenuView) editorToolMenuView;
        View spaceView = rootView.findViewById(R.id.space);
        if (spaceView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.space)));
        }
        Space space = (Space) spaceView;
        View bottomNavigationDividerView = rootView.findViewById(R.id.bottomNavigationDivider);
        if (bottomNavigationDividerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottomNavigationDivider)));
        }
        View bottomNavigationDivider = (View) bottomNavigationDividerView;
        View mainBottomNavigationView = rootView.findViewById(R.id.mainBottomNavigation);
        if (mainBottomNavigationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mainBottomNavigation)));
        }
        EditorMainBottomNavigationView mainBottomNavigation = (EditorMainBottomNavigationView) mainBottomNavigationView;
        // cropNavigation is checked last, so a layout missing both it and an earlier view reports
        // the earlier one.
        View cropNavigationView = rootView.findViewById(R.id.cropNavigation);
        if (cropNavigationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cropNavigation)));
        }
        EditorCropNavigationView cropNavigation = (EditorCropNavigationView) cropNavigationView;
        // The root is cast here, after all child checks, so a root that is not a ConstraintLayout
        // fails with ClassCastException only once every child was found.
        return new ActivityEditorBinding((ConstraintLayout) rootView, toolbar, snapPhotoEditorView, imgOriginal, viewSliderBlur, sliderFilter, viewAction, btnPreview, btnUndo, btnRedo, editorToolMenu, space, bottomNavigationDivider, mainBottomNavigation, cropNavigation);
    }
}
