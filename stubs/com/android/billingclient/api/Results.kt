// Stand-in for Google Play Billing result types (see BillingClient.kt).
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "")

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)
