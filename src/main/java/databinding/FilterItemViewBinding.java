/*
 * Holds the views of one filter item as passed in by the caller: its root, preview image, progress
 * bar, selection marker, settings icon and title. getRoot returns that same root, and no lookup
 * happens here, so each view must arrive already found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding for R.layout.editor_filter_item_view, written like the generated code.
 */
public final class FilterItemViewBinding {
    public final View root;
    public final ImageView imageView;
    public final ProgressBar progress;
    public final View selectedView;
    public final ImageView setting;
    public final TextView title;

    public FilterItemViewBinding(View root, ImageView imageView, ProgressBar progress, View selectedView, ImageView setting, TextView title) {
        this.root = root;
        this.imageView = imageView;
        this.progress = progress;
        this.selectedView = selectedView;
        this.setting = setting;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }
}
