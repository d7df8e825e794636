/*
 * Shows text in an OutlineTextView centred in the frame, sized to its content plus an inset on
 * each side.
 */
package graphic;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import textstyle.OutlineTextView;
import textstyle.TextStyle;

/**
 * A text over the image. textStyle is the style it was drawn with, handed to the text dialog.
 */
public final class TextGraphic extends Graphic {
    public final TextView objectView;
    public TextStyle textStyle;

    public TextGraphic(Context context) {
        super(context);
        objectView = new OutlineTextView(context);
        objectView.setGravity(Gravity.CENTER);
        // Eight dp in pixels, truncated, e.g. 22 at density 2.75.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        objectView.setPadding(padding, padding, padding, padding);
        // Wrap-content lets the frame follow the text's size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(objectView, params);
    }
}
