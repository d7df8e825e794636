/*
 * A view model that hands a context, a transaction record service, a bitmap handler and a
 * subscription repository to BaseViewModel; ImageQualityDialog resolves it by class through
 * ViewModelOwnerLambda.
 */
package app.dialog;

import android.content.Context;

import api.TransactionRecordService;
import app.base.BaseViewModel;
import util.BitmapHandler;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class BitmapCallHandler extends BaseViewModel {
    public BitmapCallHandler(Context context, TransactionRecordService call, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(call, "call");

        // checkDiscount runs once per instance, after super has received all four dependencies and
        // each has passed its null check.
        checkDiscount();
    }
}
