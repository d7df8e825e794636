package ixvelio.app.remove.screen.premium

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import api.TransactionRecordService
import app.base.BaseViewModel
import app.remoteconfig.BitmapHandler
import app.remoteconfig.RefreshPurchases
import com.android.billingclient.api.Purchase
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.Product

/**
 * View model of the premium plan screen and its continue popup: the plans on sale, whether the
 * user holds a purchase, buying a plan and restoring purchases.
 */
class PremiumPlanViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /** The plans of PREMIUM_PLANS with their store details, in config order. */
    val plans: LiveData<List<Product>> = subscriptionRepository.plansFlow.asLiveData()

    /** True once a purchase is completed (a pending one does not count). */
    val planChanges: LiveData<Boolean> = subscriptionRepository.purchasesFlow
        .map { purchases -> purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } }
        .asLiveData()

    /**
     * Opens the store's purchase sheet for product; the result comes back through purchasesFlow.
     */
    fun purchase(activity: Activity, product: Product) {
        subscriptionRepository.launchPurchase(activity, product)
    }

    /**
     * Asks the store again for the user's purchases, subscriptions and one-time ones.
     */
    fun restorePurchase() {
        viewModelScope.launch {
            RefreshPurchases(subscriptionRepository).invoke(this)
        }
    }
}
