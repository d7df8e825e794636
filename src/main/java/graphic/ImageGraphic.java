package graphic;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker: an image view inset by a margin, so the selection border sits around the picture.
 */
public final class ImageGraphic extends Graphic {
    public final ImageView objectView;
    public Bitmap bitmap;
    public float initialBitmapScale = 1.0f;

    public ImageGraphic(Context context) {
        super(context);
        objectView = new ImageView(context);
        objectView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        params.topMargin = margin;
        params.bottomMargin = margin;
        addView(objectView, params);
    }

    public final void setInitialBitmapScale(float scale) {
        this.initialBitmapScale = scale;
    }

    /**
     * Sizes view to the width/height ratio inside a maxWidth x maxHeight box, keeping margin on
     * each side of the content, e.g. ratio 1.5 in a 340 box with margin 20 gives 340 x 220.
     */
    public static void fitToRatio(View view, float ratio, int maxWidth, int maxHeight, float margin) {
        float innerWidth = maxWidth - 2 * margin;
        float innerHeight = maxHeight - 2 * margin;
        float width;
        float height;
        if (ratio >= innerWidth / innerHeight) {
            width = innerWidth;
            height = innerWidth / ratio;
        } else {
            height = innerHeight;
            width = innerHeight * ratio;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = Math.round(width + 2 * margin);
        params.height = Math.round(height + 2 * margin);
        view.setLayoutParams(params);
    }
}
