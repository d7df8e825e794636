/*
 * Wraps the repository's startBillingFlow in a suspend run method and adds no logic of its own.
 */
package app.remoteconfig

import ixvelio.app.remove.repository.SubscriptionRepository

class LaunchBillingFlowJob(
    private val repository: SubscriptionRepository,
) {
    suspend fun run() {
        repository.startBillingFlow()
    }
}
