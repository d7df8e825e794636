package model

/**
 * One entry of remote config "PREMIUM_PLANS": a Play product id and its type ("subs" or "inapp").
 * The list order is the order the plans are shown in.
 */
data class PremiumPlan(
    val productId: String? = null,
    val type: String? = null
) {
    fun isInApp(): Boolean = type == "inapp"

    fun isSubscription(): Boolean = type == "subs"
}
