// Stand-in for Google Play Billing listener interfaces (see BillingClient.kt).
package com.android.billingclient.api

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    /**
     * Empty by default here, so a lambda can stand for the listener; the library makes both
     * methods abstract.
     */
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
