/*
 * Holds a sticker tab's root view, its ImageView and its indicator view, all passed in by the
 * caller; no lookup or inflation happens here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding for R.layout.editor_sticker_tab_item_view, written like the generated code.
 */
public final class EditorStickerTabItemViewBinding {
    public final View root;
    public final ImageView imageView;
    public final View indicator;

    public EditorStickerTabItemViewBinding(View root, ImageView imageView, View indicator) {
        this.root = root;
        this.imageView = imageView;
        this.indicator = indicator;
    }

    public View getRoot() {
        return root;
    }
}
