/*
 * Wraps Play Billing. connect builds and connects the client, then fills the plans and the owned
 * purchases, which callers read through the non-null flows. Purchases arrive either from that
 * refresh or from Play through onPurchasesUpdated, and handlePurchases publishes, acknowledges and
 * records them. A purchase starts with launchPurchase, which stores the activity and product, and
 * startBillingFlow consumes that pair. Until connect has set billingClient, handlePurchases only
 * publishes and startBillingFlow returns.
 */
package ixvelio.app.remove.repository

import android.app.Activity
import android.content.Context
import api.TransactionRecordService
import app.remoteconfig.LaunchBillingFlowJob
import app.remoteconfig.ProductDetailsByTypeLoader
import app.remoteconfig.ProductDetailsLoader
import app.remoteconfig.PurchasesByTypeLoader
import app.remoteconfig.RefreshPurchases
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.SendTransactionRecord
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import model.Product
import timber.log.Timber

/**
 * Play Billing for the app: the connection, the premium plans as products, the owned purchases
 * and the purchase flow. New purchases are acknowledged and recorded on the backend.
 */
class SubscriptionRepository(
    val context: Context,
    val remoteConfig: RemoteConfigRepository,
    val apiService: TransactionRecordService
) : PurchasesUpdatedListener {

    /**
     * SupervisorJob keeps one failed launch, such as a failed acknowledge, from cancelling the
     * others; the work runs on IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var billingClient: BillingClient? = null
        private set

    /**
     * null means billing has not answered yet. The flows below skip null, so collectors wait until
     * connect or handlePurchases sets a list.
     */
    private val purchases = MutableStateFlow<List<Purchase>?>(null)
    private val plans = MutableStateFlow<List<Product>?>(null)

    /** Owned purchases, once billing has answered. */
    val purchasesFlow: Flow<List<Purchase>> = purchases.filterNotNull()

    /** The PREMIUM_PLANS products, once billing has answered; empty when it is unavailable. */
    val plansFlow: Flow<List<Product>> = plans.filterNotNull()

    /**
     * Set by launchPurchase and read once by startBillingFlow.
     */
    private var pendingPurchase: Pair<Activity, Product>? = null

    /**
     * Connects to billing (once), then loads the plans and the owned purchases.
     */
    suspend fun connect() {
        // A client that exists but is not ready is replaced by a new one below.
        if (billingClient?.isReady() == true) return
        val client = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient = client
        // Turns the connection callback into a suspend result. The isActive check stops a second
        // resume, such as a disconnect after setup has already answered, which would otherwise
        // throw.
        val connected = suspendCancellableCoroutine { continuation ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (continuation.isActive) {
                        continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
        // Empty lists mark billing as answered, so plansFlow collectors and getDiscountPercent get
        // an empty list instead of waiting.
        if (!connected) {
            Timber.w("Billing is unavailable")
            plans.value = emptyList()
            purchases.value = emptyList()
            return
        }
        // coroutineScope returns only after every coroutine started in it has finished, so the
        // null check below sees the refresh's outcome.
        coroutineScope {
            plans.value = with(ProductDetailsLoader(this@SubscriptionRepository)) { load() }
            RefreshPurchases(this@SubscriptionRepository).invoke(this)
        }
        // RefreshPurchases hands on only a non-empty list; no purchase at all is an answer too.
        if (purchases.value == null) purchases.value = emptyList()
    }

    /**
     * Returns null for an empty id list without asking billing.
     */
    suspend fun queryProductDetailsWithIds(type: String, ids: List<String>): ProductDetailsResult? {
        if (ids.isEmpty()) return null
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(ids.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            })
            .build()
        return ProductDetailsByTypeLoader(this, params).load()
    }

    suspend fun queryPurchases(type: String): List<Purchase> =
        PurchasesByTypeLoader(type, this).load() ?: emptyList()

    /**
     * Publishes the owned purchases, then acknowledges each new one and records it on the backend.
     */
    suspend fun handlePurchases(purchases: List<Purchase>) {
        // Published before acknowledging, so observers see a purchase even when the acknowledge or
        // the record fails later.
        this.purchases.value = purchases
        val client = billingClient ?: return
        // Pending and already acknowledged purchases are skipped. Each remaining one is
        // acknowledged in turn, suspending until Play answers.
        purchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .forEach { purchase ->
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                val result = client.acknowledgePurchase(params)
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Recorded only after a successful acknowledge, and only when Play gave an
                    // order id.
                    purchase.orderId?.let { SendTransactionRecord(this, it).invoke() }
                }
            }
    }

    /**
     * Highest saving among the plans, in percent; 0 when there is none or billing is unavailable.
     */
    suspend fun getDiscountPercent(): Int =
        plansFlow.first().maxOfOrNull { it.discountPercent() } ?: 0

    /**
     * Opens Play's purchase sheet for product over activity.
     */
    fun launchPurchase(activity: Activity, product: Product) {
        pendingPurchase = activity to product
        scope.launch { LaunchBillingFlowJob(this@SubscriptionRepository).run() }
    }

    suspend fun startBillingFlow() {
        // Cleared before use, so a second call without a new launchPurchase returns at once. With
        // no client, the pair is still dropped.
        val (activity, product) = pendingPurchase ?: return
        pendingPurchase = null
        val client = billingClient ?: return
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product.details)
            .apply { product.details.subscriptionOfferDetails?.firstOrNull()?.let { setOfferToken(it.offerToken) } }
            .build()
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        // launchBillingFlow is called on the main thread, since it shows the sheet over activity.
        withContext(Dispatchers.Main) { client.launchBillingFlow(activity, flowParams) }
    }

    /**
     * Play calls this with purchase updates. Errors, cancellations and null lists are ignored, and
     * handling moves to scope because handlePurchases suspends.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            scope.launch { handlePurchases(purchases) }
        }
    }
}
