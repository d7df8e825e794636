/*
 * Loads subscription and in-app product details at the same time. Each group is ordered by its
 * plan's position in the remote-config plan list, and each detail is paired with its matching plan
 * as a Product.
 */
package app.remoteconfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import model.Product
import ixvelio.app.remove.repository.SubscriptionRepository

class ProductDetailsLoader(
    private val repository: SubscriptionRepository
) {
    suspend fun CoroutineScope.load(): List<Product> {
        val subsDeferred = async { SubsProductIdsLoader(repository).load() }
        val inAppDeferred = async { InAppProductIdsLoader(repository).load() }

        // Null results are dropped. Each group is sorted on its own and then joined, so
        // subscriptions come before in-app items. A detail with no matching plan gets index -1 and
        // sorts first in its group.
        val details = listOf(subsDeferred, inAppDeferred).awaitAll()
            .filterNotNull()
            .map { result ->
                val plans = RemoteConfigRepository.premiumPlans ?: emptyList()
                (result.productDetailsList ?: emptyList())
                    .sortedBy { productDetails -> plans.indexOfFirst { it.productId == productDetails.productId } }
            }
            .flatten()

        return details.map { productDetails ->
            Product(
                repository.remoteConfig.premiumPlans
                    ?.find { it.productId == productDetails.productId },
                productDetails
            )
        }
    }
}
