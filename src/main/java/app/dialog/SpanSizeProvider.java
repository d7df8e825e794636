/*
 * Gives every Epoxy model that uses it the same fixed span size, ignoring the grid's total span
 * count, position and item count.
 */
package app.dialog;

public final class SpanSizeProvider implements com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback {
    public final int spanSize;

    public SpanSizeProvider(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return this.spanSize;
    }
}
