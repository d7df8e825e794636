/*
 * Immutable, serializable description of how one text graphic looks. Instances come from the full
 * constructor or from the short ones, which leave background, outline and shadow transparent and
 * the font at 0. applyTo pushes the fields onto a TextView, so restyling a view resets its size,
 * colours, background and shadow.
 */
package textstyle;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.Objects;

/**
 * Style of one text graphic: size in sp, colours and an optional font resource (0 = default).
 * The text menu lists these, the text dialog edits size and colour, and applyTo draws a text view
 * with it.
 */
public final class TextStyle implements java.io.Serializable {
    public static final float DEFAULT_TEXT_SIZE = 32.0f;

    public final String id;
    public final float textSize;
    public final int textColor;
    public final int backgroundColor;
    public final int outlineColor;
    public final float outlineWidth;
    public final int shadowColor;
    public final int fontId;

    public TextStyle(String id, float textSize, int textColor, int backgroundColor, int outlineColor,
                     float outlineWidth, int shadowColor, int fontId) {
        this.id = id;
        this.textSize = textSize;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.outlineColor = outlineColor;
        this.outlineWidth = outlineWidth;
        this.shadowColor = shadowColor;
        this.fontId = fontId;
    }

    public TextStyle(String id, float textSize, int textColor) {
        this(id, textSize, textColor, Color.TRANSPARENT, Color.TRANSPARENT, 0.0f, Color.TRANSPARENT, 0);
    }

    /**
     * Every field whose bit (1 = textSize .. 7 = fontId) is set in defaultsMask takes its default.
     */
    public TextStyle(String id, float textSize, int textColor, int defaultsMask) {
        // Only bits 2 and 4 are read: mask 6 gives (id, 32, white), mask 2 sets size 32 and keeps
        // textColor, and mask 0 keeps both arguments.
        this(id,
                (defaultsMask & 2) != 0 ? DEFAULT_TEXT_SIZE : textSize,
                (defaultsMask & 4) != 0 ? Color.WHITE : textColor);
    }

    public final void applyTo(TextView textView) {
        // setTextSize(float) takes sp, so 32 means 32sp on any screen density.
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setBackgroundColor(backgroundColor);
        // A transparent shadow colour means no shadow: radius 0 removes any shadow a previous
        // style set on this view.
        if (Color.alpha(shadowColor) != 0) {
            textView.setShadowLayer(4.0f, 2.0f, 2.0f, shadowColor);
        } else {
            textView.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);
        }
        // fontId 0 leaves the view's current typeface as it is.
        if (fontId != 0) {
            Typeface typeface = ResourcesCompat.getFont(textView.getContext(), fontId);
            textView.setTypeface(typeface);
        }
        // The outline is a stroke in outlineColor around the glyphs, drawn by an OutlineTextView.
        if (textView instanceof OutlineTextView) {
            ((OutlineTextView) textView).setOutline(outlineColor, outlineWidth);
        }
        textView.invalidate();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyle)) {
            return false;
        }
        TextStyle other = (TextStyle) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the boxed floats hashed by Objects.hash below.
        return id.equals(other.id) && Float.compare(textSize, other.textSize) == 0 && textColor == other.textColor
                && backgroundColor == other.backgroundColor && outlineColor == other.outlineColor
                && Float.compare(outlineWidth, other.outlineWidth) == 0 && shadowColor == other.shadowColor
                && fontId == other.fontId;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, textSize, textColor, backgroundColor, outlineColor, outlineWidth, shadowColor, fontId);
    }

    @Override
    public final String toString() {
        // Lists only id, size and text colour; equal strings do not imply equal styles.
        return "TextStyle(id=" + id + ", textSize=" + textSize + ", textColor=" + textColor + ')';
    }
}
