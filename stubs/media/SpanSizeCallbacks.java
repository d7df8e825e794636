// Pass-through under the decompiled name media.SpanSizeCallbacks (the all-services screen's
// spelling of the fixed span size): it is app.home.events.FixedSpanSizeCallback.
package media;

import app.home.events.FixedSpanSizeCallback;

public final class SpanSizeCallbacks extends FixedSpanSizeCallback {

    public SpanSizeCallbacks(int spanSize) {
        super(spanSize);
    }
}
