/*
 * Holds the crop screen's state: the bitmap and mask paths set by CropImageFragment, the image URI
 * it shows, and a CropState flow seeded with the selectable ratios. CropEvent actions travel
 * inside UiState.Error so that CropErrorCallback can tell which operation to retry.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.content.Context;
import android.graphics.Rect;

import api.TransactionRecordService;

import app.base.BaseViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import com.google.android.gms.internal.ads.ua_2;

import util.BitmapHandler;
import app.remoteconfig.RemoveBackgroundRepository;

import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.repository.SubscriptionRepository;

import app.state.ErrorAction;

public final class CropViewModel extends BaseViewModel {
    /**
     * Set from the navigation arguments in CropImageFragment.onCreate; applyRatio reads it for the
     * original ratio.
     */
    public String bitmapPath;
    public final MutableStateFlow<CropState> cropState;
    /**
     * Starts null so the fragment can tell whether it has already set the URI.
     */
    public final MutableStateFlow<android.net.Uri> imageUri;
    public String maskPath;
    public final RemoveBackgroundRepository removeBackgroundRepository;

    public abstract static class CropEvent implements ErrorAction {

        /**
         * Carries the crop rect of a failed crop, which CropErrorCallback passes back to
         * CropBitmapTask.
         */
        public static final class CropBitmapEvent extends CropEvent {
            public final Rect rect;

            public CropBitmapEvent(Rect rect) {
                this.rect = rect;
            }

            @Override
            public final boolean equals(Object obj) {
                // Two events are equal when both are CropBitmapEvents with equal rects, including
                // when both rects are null.
                if (this != obj) {
                    return (obj instanceof CropBitmapEvent) && Objects.equals(this.rect, ((CropBitmapEvent) obj).rect);
                }
                return true;
            }

            @Override
            public final int hashCode() {
                Rect rect = this.rect;
                if (rect != null) {
                    return rect.hashCode();
                }
                // A null rect hashes to 0, which matches equals treating two null rects as equal.
                return 0;
            }

            @Override
            public final String toString() {
                return "CropBitmap(rect=" + this.rect + ")";
            }
        }
    }

    public CropViewModel(BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, TransactionRecordService call, RemoveBackgroundRepository removeBackgroundRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        this.removeBackgroundRepository = removeBackgroundRepository;
        this.cropState = StateFlowKt.MutableStateFlow(new CropState(0));
        this.imageUri = StateFlowKt.MutableStateFlow(null);
        CropState value;
        // The initial CropState is replaced at once by a copy holding eight ratios in display
        // order: original, free, then 1:1, 2:3, 3:4, 16:9, 3:2 and 4:3. The compareAndSet loop
        // retries if the value changed in between.
        do {
            value = this.cropState.getValue();
        } while (!this.cropState.compareAndSet(value, CropState.copy$default((CropState) value,
                ua_2.j(new Ratio[]{Ratio.OriginalRatio.INSTANCE, Ratio.FreeRatio.INSTANCE, new Ratio.CustomRatio(1, 1),
                new Ratio.CustomRatio(2, 3), new Ratio.CustomRatio(3, 4), new Ratio.CustomRatio(16, 9),
                new Ratio.CustomRatio(3, 2), new Ratio.CustomRatio(4, 3)}), null, null, null, null, null, null, 126)));
    }
}
