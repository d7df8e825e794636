package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws sourceView zoomed in around the touch point. The brush dot is marked in the middle, and
 * magnifierIsLeft says whether the dot is drawn (false while a lasso is drawn).
 */
public final class MagnifierView extends View {
    public View sourceView;
    public float touchX;
    public float touchY;
    public float scale;
    public boolean magnifierIsLeft;

    private static final float ZOOM = 2f;
    private final android.graphics.Paint dotPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    public MagnifierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setStyle(android.graphics.Paint.Style.STROKE);
        dotPaint.setStrokeWidth(3f);
        dotPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View source = sourceView;
        if (source == null || getWidth() == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.save();
        // Move the touch point to the middle, then zoom around it
        canvas.translate(centerX, centerY);
        canvas.scale(ZOOM, ZOOM);
        canvas.translate(-touchX, -touchY);
        source.draw(canvas);
        canvas.restore();
        if (magnifierIsLeft) {
            canvas.drawCircle(centerX, centerY, scale * ZOOM / 2f, dotPaint);
        }
    }
}
