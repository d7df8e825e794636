/*
 * Pairs two captured objects for three separate callbacks. One forwards a sticker item click to
 * its controller, one is a listener event that only calls getClass, and one is a rate-limit
 * predicate. test passes a counter whose time window has expired, or whose value is still below
 * the policy limit.
 */
package app.callbacks2;

import android.view.View;

import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem;
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemEpoxyController;
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemView;
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemViewModel;

import campaigns.RateLimit;
import functions.Predicate;
import inappmessaging.LimitCounter;
import inappmessaging.RateLimitStore;
import inappmessaging.RateLimiterClient;
import mediautil.ListenerRegistry;

public final class StaleItemFilter implements ListenerRegistry.Event, Predicate, com.airbnb.epoxy.n0_2 {
    public final Object controller;
    public final Object provider;

    public StaleItemFilter(Object obj, Object obj2) {
        this.controller = obj;
        this.provider = obj2;
    }

    @Override
    public final void c(com.airbnb.epoxy.u_2 model, Object holder, View clickedView, int position) {
        StickerItemEpoxyController.onItemClick((StickerItemEpoxyController) this.controller,
                (StickerItem) this.provider,
                (StickerItemViewModel) model,
                (StickerItemView) holder, clickedView, position);
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public final boolean test(Object obj) {
        RateLimiterClient client = (RateLimiterClient) this.controller;
        RateLimit policy = (RateLimit) this.provider;
        LimitCounter it = (LimitCounter) obj;
        RateLimitStore unused = RateLimiterClient.DEFAULT_LIMITS;
        // Compares the time since the counter started, read from the client's clock, with the
        // policy's time to live. Start 1000, now 5000 and a time to live of 3000 give 4000 > 3000,
        // so the counter is stale and passes.
        long elapsed = client.clock.now() - it.getStartTime();
        long timeToLive = policy.getTimeToLive();
        boolean isStale = elapsed > timeToLive;
        if (isStale) {
            return true;
        }
        // A counter still within its time window passes only below the limit: with a limit of 5, a
        // value of 4 passes and 5 does not.
        return it.getValue() < policy.getLimit();
    }
}
