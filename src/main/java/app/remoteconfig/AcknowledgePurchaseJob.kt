/*
 * Acknowledges one purchase token through the repository's billing client and reports whether it
 * worked. run builds the params, then either reports a ready-made failure result to the listener
 * or hands an AcknowledgeCall to executeAsync. It then reads the outcome back, and only response
 * code 0 counts as success.
 */
package app.remoteconfig

import android.text.TextUtils
import billing.AcknowledgeCall
import billing.AcknowledgeListener
import billing.AcknowledgeParams
import billing.BillingOutcome
import billing.BillingResults
import billing.ListenerTimeout
import com.airbnb.epoxy.k0_2
import ixvelio.app.remove.repository.SubscriptionRepository

class AcknowledgePurchaseJob(
    private val purchaseToken: String?,
    private val repository: SubscriptionRepository,
) {
    suspend fun run(): Boolean {
        // A null token throws IllegalArgumentException here, before the client is looked up, so
        // the caller gets an exception rather than false.
        requireNotNull(purchaseToken) { "Purchase token must be set" }

        val params = AcknowledgeParams().apply {
            token = purchaseToken
        }

        // With no billing client there is nothing to call, so the job reports failure without
        // touching the listener.
        val client = repository.billingClient ?: return false

        val response = k0_2.b()
        val listener = AcknowledgeListener(response)

        client.run {
            // The checks run in order and the first match wins: a client that is not ready reports
            // NOT_READY even when the token is also empty.
            when {
                !isReady() -> {
                    listener.onResult(BillingResults.NOT_READY)
                }

                TextUtils.isEmpty(params.token) -> {
                    listener.onResult(BillingResults.EMPTY_TOKEN)
                }

                !supportsAcknowledge -> {
                    listener.onResult(BillingResults.NOT_SUPPORTED)
                }

                else -> {
                    // Gives up after 30000 ms through ListenerTimeout; when executeAsync returns
                    // null, the connection result is reported to the listener instead.
                    executeAsync(AcknowledgeCall(client, params, listener), 30000L, ListenerTimeout(listener, 0), handler())
                        ?: listener.onResult(connectionResult())
                }
            }
        }

        // The listener was built with response, so this reads back whichever result a branch
        // reported; a null outcome counts as failure.
        val result = response.s() as BillingOutcome?
        return result?.responseCode == 0
    }
}
