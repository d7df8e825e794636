/*
 * Queries in-app product details for the remote-config plans that pass isInApp(). Missing plans
 * give an empty id list, and null product ids become empty strings.
 */
package app.remoteconfig

import com.android.billingclient.api.BillingClient
import ixvelio.app.remove.repository.SubscriptionRepository

class InAppProductIdsLoader(
    private val repository: SubscriptionRepository
) {
    suspend fun load() =
        repository.queryProductDetailsWithIds(
            BillingClient.SkuType.INAPP,
            repository.remoteConfig.premiumPlans
                ?.filter { it.isInApp() }
                ?.map { it.productId ?: "" } ?: emptyList()
        )
}
