package app.dialog;

import android.content.Context;

import api.TransactionRecordService;
import app.base.BaseViewModel;
import util.BitmapHandler;
import runtime.NullChecks;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * View model for the quality dialog. checkDiscount runs once per construction, after the base is
 * set up and all four arguments have passed their null checks.
 */
public final class BitmapCallHandler extends BaseViewModel {
    public BitmapCallHandler(Context context, TransactionRecordService call, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        NullChecks.checkParameterIsNotNull(bitmapHandler, "bitmapHandler");
        NullChecks.checkParameterIsNotNull(subscriptionRepository, "subscriptionRepository");

        NullChecks.checkParameterIsNotNull(context, "context");
        NullChecks.checkParameterIsNotNull(call, "call");

        checkDiscount();
    }
}
