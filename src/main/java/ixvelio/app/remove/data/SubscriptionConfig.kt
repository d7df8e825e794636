package ixvelio.app.remove.data

/**
 * Remote config "SUBSCRIPTION_CONFIG".
 */
data class SubscriptionConfig(
    val shouldShowPremiumPopup: Boolean? = null
)
