/*
 * Fetches the purchases of one product type from the billing client. It returns null when the
 * client is missing, the response code is not OK, or the list is absent.
 */
package app.remoteconfig

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import ixvelio.app.remove.repository.SubscriptionRepository

class PurchasesByTypeLoader(
    private val productType: String?,
    private val repository: SubscriptionRepository
) {
    suspend fun load(): List<Purchase>? {
        // A null type throws IllegalArgumentException before any billing call is made.
        val skuType = productType ?: throw IllegalArgumentException("Product type must be set")
        val params = QueryPurchasesParams.newBuilder().setProductType(skuType).build()

        val result = repository.billingClient?.queryPurchasesAsync(params)
        return if (result?.purchasesList != null && result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            result.purchasesList
        } else null
    }
}
