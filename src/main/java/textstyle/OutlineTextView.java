package textstyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A text view that draws its glyphs twice when it has an outline: first stroked in the outline
 * colour, then filled in the text colour over it. TextStyle.applyTo sets the outline.
 */
public class OutlineTextView extends TextView {
    private int outlineColor = Color.TRANSPARENT;
    private float outlineWidth;
    // setTextColor invalidates; while onDraw swaps the colours that must not ask for another draw.
    private boolean drawingOutline;

    public OutlineTextView(Context context) {
        super(context);
    }

    public final void setOutline(int color, float width) {
        outlineColor = color;
        outlineWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (outlineWidth > 0.0f && Color.alpha(outlineColor) != 0) {
            ColorStateList textColors = getTextColors();
            drawingOutline = true;
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(outlineWidth);
            setTextColor(outlineColor);
            super.onDraw(canvas);
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setStrokeWidth(0.0f);
            setTextColor(textColors);
            drawingOutline = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!drawingOutline) {
            super.invalidate();
        }
    }
}
