package sharescreen;

import app.home.events.FixedSpanSizeCallback;

/**
 * The share screen's spelling of the fixed span size of a service cell.
 */
public final class FixedSpanSize extends FixedSpanSizeCallback {
    public FixedSpanSize(int spanSize) {
        super(spanSize);
    }
}
