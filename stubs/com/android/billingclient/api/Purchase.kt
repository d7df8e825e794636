// Stand-in for Google Play Billing's Purchase (see BillingClient.kt). Built, as in the library,
// from the purchase JSON and its signature.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    internal var acknowledged: Boolean = json.optBoolean("acknowledged", false)

    val orderId: String? get() = json.optString("orderId").ifEmpty { null }

    val packageName: String get() = json.optString("packageName")

    val products: List<String>
        get() {
            val ids = json.optJSONArray("productIds") ?: return listOfNotNull(
                json.optString("productId").ifEmpty { null }
            )
            return (0 until ids.length()).map { ids.getString(it) }
        }

    val purchaseTime: Long get() = json.optLong("purchaseTime")

    val purchaseToken: String get() = json.optString("purchaseToken")

    /**
     * In the purchase JSON, 0 means purchased and 4 pending, as in the library.
     */
    val purchaseState: Int
        get() = when (json.optInt("purchaseState", 1)) {
            0 -> PurchaseState.PURCHASED
            4 -> PurchaseState.PENDING
            else -> PurchaseState.UNSPECIFIED_STATE
        }

    val isAcknowledged: Boolean get() = acknowledged
}
