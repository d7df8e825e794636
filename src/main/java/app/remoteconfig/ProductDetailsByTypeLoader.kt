/*
 * Runs one product-details query, with params built by the caller, on the repository's billing
 * client. It returns null without querying when that client is not available.
 */
package app.remoteconfig

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import ixvelio.app.remove.repository.SubscriptionRepository

class ProductDetailsByTypeLoader(
    private val repository: SubscriptionRepository,
    private val params: QueryProductDetailsParams
) {
    suspend fun load(): ProductDetailsResult? {
        val client = repository.billingClient ?: return null
        return client.queryProductDetails(params)
    }
}
