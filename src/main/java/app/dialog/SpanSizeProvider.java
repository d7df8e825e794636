package app.dialog;

/**
 * Gives every item the same span size.
 */
public final class SpanSizeProvider implements com.airbnb.epoxy.u_2.b_2 {
    public final int spanSize;

    public SpanSizeProvider(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public final int c(int totalSpanCount, int position, int itemCount) {
        return this.spanSize;
    }
}
