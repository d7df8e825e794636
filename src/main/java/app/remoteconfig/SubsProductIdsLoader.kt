/*
 * Queries subscription product details for the remote-config plans that pass isSubscription().
 * Missing plans give an empty id list, and null product ids become empty strings.
 */
package app.remoteconfig

import com.android.billingclient.api.BillingClient
import ixvelio.app.remove.repository.SubscriptionRepository

class SubsProductIdsLoader(
    private val repository: SubscriptionRepository
) {
    suspend fun load() =
        repository.queryProductDetailsWithIds(
            BillingClient.SkuType.SUBS,
            repository.remoteConfig.premiumPlans
                ?.filter { it.isSubscription() }
                ?.map { it.productId ?: "" } ?: emptyList()
        )
}
