/*
 * Binds the five editor tool menus (filter, crop, adjust, sticker and text) found under a given
 * view. Only bind is offered. It takes the view the layout was merged into as root and keeps it as
 * a plain View, without a cast.
 */
package ixvelio.app.remove.databinding;

import android.view.View;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView;
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView;

/**
 * Binding for the merged layout R.layout.view_editor_tool_menu, written like the generated code.
 */
public final class ViewEditorToolMenuBinding {
    public final View root;
    public final FilterMenuView menuFilter;
    public final CropMenuView menuCrop;
    public final AdjustMenuView menuAdjust;
    public final StickerMenuView menuSticker;
    public final TextMenuView menuText;

    public ViewEditorToolMenuBinding(View root, FilterMenuView menuFilter, CropMenuView menuCrop, AdjustMenuView menuAdjust,
                                     StickerMenuView menuSticker, TextMenuView menuText) {
        this.root = root;
        this.menuFilter = menuFilter;
        this.menuCrop = menuCrop;
        this.menuAdjust = menuAdjust;
        this.menuSticker = menuSticker;
        this.menuText = menuText;
    }

    public View getRoot() {
        return root;
    }

    /**
     * All five lookups run before one combined check, and findViewById also matches rootView
     * itself. The message does not say which menu is missing: a rootView holding every menu but
     * menuText throws the same text as one holding none.
     */
    public static ViewEditorToolMenuBinding bind(View rootView) {
        FilterMenuView menuFilter = rootView.findViewById(R.id.menuFilter);
        CropMenuView menuCrop = rootView.findViewById(R.id.menuCrop);
        AdjustMenuView menuAdjust = rootView.findViewById(R.id.menuAdjust);
        StickerMenuView menuSticker = rootView.findViewById(R.id.menuSticker);
        TextMenuView menuText = rootView.findViewById(R.id.menuText);
        if (menuFilter == null || menuCrop == null || menuAdjust == null || menuSticker == null || menuText == null) {
            throw new NullPointerException("Missing required view in view_editor_tool_menu");
        }
        // root is rootView itself, so getRoot returns the view passed in.
        return new ViewEditorToolMenuBinding(rootView, menuFilter, menuCrop, menuAdjust, menuSticker, menuText);
    }
}
