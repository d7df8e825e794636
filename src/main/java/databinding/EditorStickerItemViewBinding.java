/*
 * Holds the root view of a sticker item and the ImageView inside it, both supplied by the caller
 * rather than looked up or inflated here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding for R.layout.editor_sticker_item_view, written like the generated code.
 */
public final class EditorStickerItemViewBinding {
    public final View root;
    public final ImageView imageView;

    public EditorStickerItemViewBinding(View root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    public View getRoot() {
        return root;
    }
}
