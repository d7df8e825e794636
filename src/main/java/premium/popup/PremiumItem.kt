package premium.popup

/**
 * One page of the popup's backdrop pager: the config key and the text it shows.
 */
data class PremiumItem(
    val key: String?,
    val text: String
)
