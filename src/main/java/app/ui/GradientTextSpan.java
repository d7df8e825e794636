/*
 * Paints text with a linear gradient that runs from the origin to (endX, endY). It uses three
 * stops: startColor at 0, a fixed colour parsed from a hex literal at 0.2, and endColor at 1.
 * Implementing UpdateAppearance marks the span as changing only appearance, not metrics.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.internal.Intrinsics;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final int endColor;
    public final int endX;
    public final int endY;
    public final int startColor;

    public GradientTextSpan(int startColor, int endColor, int endX, int endY) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        // REPEAT tiles the gradient again beyond (endX, endY). A new shader is built on every
        // draw-state update.
        tp.setShader(new LinearGradient(0.0f, 0.0f, this.endX, this.endY, new int[]{this.startColor, Color.parseColor("#0051EF"), this.endColor}, new float[]{0.0f, 0.2f, 1.0f}, Shader.TileMode.REPEAT));
    }
}
