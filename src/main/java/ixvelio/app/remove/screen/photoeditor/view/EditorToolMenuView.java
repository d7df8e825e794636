/*
 * Switches between the five tool menus of one inflated layout. showTool makes the chosen menu
 * visible, hides the rest and records the tool, and the getters expose each menu for wiring.
 * menuHeight gives the pixel height each tool's menu is sized for.
 */
package ixvelio.app.remove.screen.photoeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ixvelio.app.remove.R;
import ixvelio.app.remove.databinding.ViewEditorToolMenuBinding;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView;
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView;

/**
 * Holds one menu per tool above the bottom navigation; showTool shows the current tool's menu.
 */
public final class EditorToolMenuView extends FrameLayout {
    public final ViewEditorToolMenuBinding binding;
    /**
     * Within this class only showTool sets it; it is null until showTool is first called.
     */
    public EditorTool currentTool;

    public EditorToolMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's views first, so bind(this) can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.view_editor_tool_menu, this);
        binding = ViewEditorToolMenuBinding.bind(this);
    }

    public final ViewEditorToolMenuBinding getBinding() {
        return binding;
    }

    public final EditorTool getCurrentTool() {
        return currentTool;
    }

    public final FilterMenuView getMenuFilter() {
        return binding.menuFilter;
    }

    public final CropMenuView getMenuCrop() {
        return binding.menuCrop;
    }

    public final AdjustMenuView getMenuAdjust() {
        return binding.menuAdjust;
    }

    public final StickerMenuView getMenuSticker() {
        return binding.menuSticker;
    }

    public final TextMenuView getMenuText() {
        return binding.menuText;
    }

    public final void showTool(EditorTool tool) {
        // Exactly one menu ends up visible for a tool. A null tool matches none, so all five are
        // hidden, and GONE frees the hidden menus' space.
        currentTool = tool;
        binding.menuFilter.setVisibility(tool == EditorTool.FILTER ? View.VISIBLE : View.GONE);
        binding.menuCrop.setVisibility(tool == EditorTool.CROP ? View.VISIBLE : View.GONE);
        binding.menuAdjust.setVisibility(tool == EditorTool.ADJUST ? View.VISIBLE : View.GONE);
        binding.menuSticker.setVisibility(tool == EditorTool.STICKERS ? View.VISIBLE : View.GONE);
        binding.menuText.setVisibility(tool == EditorTool.TEXT ? View.VISIBLE : View.GONE);
    }

    /**
     * Menu height for a tool, used by the renderer to animate between tools.
     */
    public static int menuHeight(EditorTool tool, Context context) {
        int res;
        // FILTER, and any tool not listed here, including null, falls through to the filter
        // height.
        if (tool == EditorTool.CROP) {
            res = R.dimen.editor_menu_height_crop;
        } else if (tool == EditorTool.ADJUST) {
            res = R.dimen.editor_menu_height_adjust;
        } else if (tool == EditorTool.STICKERS) {
            res = R.dimen.editor_menu_height_sticker;
        } else if (tool == EditorTool.TEXT) {
            res = R.dimen.editor_menu_height_text;
        } else {
            res = R.dimen.editor_menu_height_filter;
        }
        // The dimension is resolved to whole pixels for the context's display density.
        return context.getResources().getDimensionPixelSize(res);
    }
}
