// Stand-in for Google Play Billing's ProductDetails (see BillingClient.kt).
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val name: String,
    val title: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class OneTimePurchaseOfferDetails internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String
    )

    class SubscriptionOfferDetails internal constructor(
        val offerToken: String,
        val pricingPhases: PricingPhases
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
        val billingCycleCount: Int,
        val recurrenceMode: Int
    )

    object RecurrenceMode {
        const val INFINITE_RECURRING = 1
        const val FINITE_RECURRING = 2
        const val NON_RECURRING = 3
    }
}

/**
 * The products the stand-in store sells: the ids of the app's default PREMIUM_PLANS.
 */
internal object ProductCatalog {
    /**
     * Every price is fixed in USD whatever the user's locale, where the library reports the
     * store's local price and currency.
     */
    private fun phase(price: String, micros: Long, period: String, cycles: Int, mode: Int) =
        ProductDetails.PricingPhase(price, micros, "USD", period, cycles, mode)

    private fun subscription(id: String, name: String, vararg phases: ProductDetails.PricingPhase) =
        ProductDetails(
            id, BillingClient.ProductType.SUBS, name, "$name (IxveLio)", name, null,
            listOf(ProductDetails.SubscriptionOfferDetails("$id-offer", ProductDetails.PricingPhases(phases.toList())))
        )

    /**
     * Three fixed products; any id or type not listed is left out of queryProductDetailsNow's
     * list.
     */
    private val products = listOf(
        subscription(
            "ixvelio_pro_weekly", "Weekly",
            phase("Free", 0L, "P3D", 1, ProductDetails.RecurrenceMode.FINITE_RECURRING),
            phase("$4.99", 4_990_000L, "P1W", 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING)
        ),
        subscription(
            "ixvelio_pro_yearly", "Yearly",
            phase("$19.99", 19_990_000L, "P1Y", 1, ProductDetails.RecurrenceMode.FINITE_RECURRING),
            phase("$39.99", 39_990_000L, "P1Y", 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING)
        ),
        ProductDetails(
            "ixvelio_pro_lifetime", BillingClient.ProductType.INAPP, "Lifetime", "Lifetime (IxveLio)",
            "Lifetime", ProductDetails.OneTimePurchaseOfferDetails("$59.99", 59_990_000L, "USD"), null
        )
    )

    fun find(productId: String, productType: String): ProductDetails? =
        products.firstOrNull { it.productId == productId && it.productType == productType }

    fun typeOf(productId: String?): String? = products.firstOrNull { it.productId == productId }?.productType
}
