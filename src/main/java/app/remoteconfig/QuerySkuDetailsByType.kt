/*
 * Runs one product-details query against the repository's billing client and suspends until a
 * result is delivered through a CompletableDeferred. One wrapper built around that deferred is
 * handed to every branch, so failures found before the query and the query itself all report
 * through the same object. The caller then waits in one place.
 */
package app.remoteconfig

import android.text.TextUtils
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository
import t5.c_2
import t5.f0_2
import t5.g0_2
import t5.g_2
import t5.j0_2
import t5.r_2
import t5.t_2
import t5.u_2

class QuerySkuDetailsByType(
    private val repository: SubscriptionRepository,
    private val query: r_2
) {

    /**
     * Returns null right away when the repository has no billing client; otherwise it awaits the
     * deferred filled by whichever branch runs below.
     */
    suspend operator fun invoke(): t_2? {
        val billingClient: c_2? = repository.billingClient
        val deferred = CompletableDeferred<t_2>()
        val billingResultContinuation = g_2(deferred)
        when {
            billingClient == null -> {
                return null
            }

            // When v() is false, no query is built and a fixed code is reported with no details.
            !billingClient.v() -> {
                billingResultContinuation.a(f0_2.l, null)
            }

            else -> {
                val productType = query.a
                val skuList = query.b

                when {
                    // An empty or null product type is reported before the SKU list is looked at,
                    // so with both missing only this first code is sent.
                    TextUtils.isEmpty(productType) -> {
                        billingResultContinuation.a(f0_2.f, null)
                    }

                    skuList == null -> {
                        billingResultContinuation.a(f0_2.e, null)
                    }

                    else -> {
                        // Every SKU is checked before any request is made; for example ["a", ""]
                        // throws IllegalArgumentException on the second entry, out of invoke,
                        // instead of reporting a code.
                        val skuItemList: MutableList<g0_2> = ArrayList<g0_2>()
                        val i = skuList.iterator()
                        while (i.hasNext()) {
                            val skuStr = i.next()
                            if (!TextUtils.isEmpty(skuStr))
                                skuItemList.add(g0_2(skuStr))
                            else
                                throw IllegalArgumentException("SKU must be set.")
                        }
                        // Runs the query with a 30 second timeout; a null result means it could not be scheduled
                        billingClient.z(
                            j0_2(
                                billingClient,
                                productType,
                                skuItemList,
                                billingResultContinuation
                            ), 30000L,
                            u_2(billingResultContinuation, 0),
                            billingClient.w()
                        )
                            ?: billingResultContinuation.a(billingClient.y(), null)
                    }

                }
            }
        }
        return deferred.await()
    }
}
