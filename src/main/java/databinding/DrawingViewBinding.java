package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import ixvelio.app.remove.customview.SnapDrawingView;

// View binding for res/layout/snap_edit_pad_view.xml, written like the generated code
public final class DrawingViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgMain;

    @NonNull
    public final ImageView imgOriginal;

    @NonNull
    public final SnapDrawingView vIxveLio;

    // The same views under the names the editor's listeners use
    @NonNull
    public final SnapDrawingView drawingView;

    @NonNull
    public final ImageView originalImageView;

    // The drawing view, which the undo / redo listeners read as the binding's root
    @NonNull
    public final SnapDrawingView root;

    public DrawingViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgMain, @NonNull ImageView imgOriginal, @NonNull SnapDrawingView vIxveLio) {
        this.rootView = rootView;
        this.imgMain = imgMain;
        this.imgOriginal = imgOriginal;
        this.vIxveLio = vIxveLio;
        this.drawingView = vIxveLio;
        this.originalImageView = imgOriginal;
        this.root = vIxveLio;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
