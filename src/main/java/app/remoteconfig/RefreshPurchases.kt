/*
 * Two nested wrappers each fix one purchase type, "subs" or "inapp", for a repository query. The
 * outer invoke starts both as async children of the caller's scope and merges their lists.
 */
package app.remoteconfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ixvelio.app.remove.repository.SubscriptionRepository

class RefreshPurchases(private val repository: SubscriptionRepository) {

    class RefreshPurchasesSubs(private val repository: SubscriptionRepository) {
        suspend operator fun invoke() = repository.queryPurchases("subs")
    }

    class RefreshPurchasesInapp(private val repository: SubscriptionRepository) {
        suspend operator fun invoke() = repository.queryPurchases("inapp")
    }

    // Queries subscriptions and in-app purchases in parallel and hands on the combined list
    suspend operator fun invoke(scope: CoroutineScope) {
        // awaitAll fails as soon as either query fails, so nothing is handled unless both succeed.
        val subs = listOf(
            scope.async {
                RefreshPurchasesSubs(repository).invoke()
            },
            scope.async {
                RefreshPurchasesInapp(repository).invoke()
            }
        ).awaitAll().flatten()
        // Handling is skipped only when both lists are empty; one non-empty list is enough.
        if (subs.isNotEmpty()) {
            repository.handlePurchases(subs.toMutableList())
        }
    }
}
