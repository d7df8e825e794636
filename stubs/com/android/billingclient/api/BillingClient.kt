// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
// It has no store behind it: it connects at once, lists a small fixed catalog and owns no
// purchases, so the user is never pro. Only test code may add purchases (testPurchases).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting

class BillingClient private constructor(
    private val listener: PurchasesUpdatedListener?
) {
    private var ready = false

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    object SkuType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder {
            this.listener = listener
            return this
        }

        fun enablePendingPurchases(): Builder = this

        /**
         * enablePendingPurchases changes nothing, and build needs no listener here, while the
         * library's build throws IllegalArgumentException when either is missing.
         */
        fun build(): BillingClient = BillingClient(listener)
    }

    fun isReady(): Boolean = ready

    /**
     * Becomes ready and reports OK before returning, unlike the library, which binds to the Play
     * service and reports later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        ready = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        ready = false
    }

    fun queryProductDetailsAsync(
        params: QueryProductDetailsParams,
        listener: ProductDetailsResponseListener
    ) {
        val result = queryProductDetailsNow(params)
        listener.onProductDetailsResponse(result.billingResult, result.productDetailsList ?: emptyList())
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val result = queryPurchasesNow(params)
        listener.onQueryPurchasesResponse(result.billingResult, result.purchasesList)
    }

    /**
     * There is no store to pay in: the flow ends as cancelled by the user.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The listener gets USER_CANCELED with null purchases before this returns, and no purchase
        // screen opens.
        val result = BillingResult(BillingResponseCode.USER_CANCELED)
        listener?.onPurchasesUpdated(result, null)
        return result
    }

    fun acknowledgePurchase(
        params: AcknowledgePurchaseParams,
        listener: AcknowledgePurchaseResponseListener
    ) {
        listener.onAcknowledgePurchaseResponse(acknowledgeNow(params))
    }

    internal fun queryProductDetailsNow(params: QueryProductDetailsParams): ProductDetailsResult {
        if (!ready) {
            return ProductDetailsResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null)
        }
        val list = params.productList.mapNotNull { ProductCatalog.find(it.productId, it.productType) }
        return ProductDetailsResult(BillingResult(BillingResponseCode.OK), list)
    }

    internal fun queryPurchasesNow(params: QueryPurchasesParams): PurchasesResult {
        if (!ready) {
            return PurchasesResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        }
        val owned = testPurchases.filter { ProductCatalog.typeOf(it.products.firstOrNull()) == params.productType }
        return PurchasesResult(BillingResult(BillingResponseCode.OK), owned)
    }

    /**
     * Does not check ready, unlike the library, which gives SERVICE_DISCONNECTED when not
     * connected; an unknown token gives ITEM_UNAVAILABLE.
     */
    internal fun acknowledgeNow(params: AcknowledgePurchaseParams): BillingResult {
        val purchase = testPurchases.firstOrNull { it.purchaseToken == params.purchaseToken }
            ?: return BillingResult(BillingResponseCode.ITEM_UNAVAILABLE)
        purchase.acknowledged = true
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        /**
         * Purchases the stand-in reports as owned. Empty unless a test adds some.
         */
        @VisibleForTesting
        @JvmField
        val testPurchases: MutableList<Purchase> = mutableListOf()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
