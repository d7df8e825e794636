package app.home.events;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Gives a home service cell the same span size wherever it sits in the grid.
 */
public final class FixedSpanSizeCallback implements EpoxyModel.SpanSizeOverrideCallback {
    public final int spanSize;

    public FixedSpanSizeCallback(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return spanSize;
    }
}
