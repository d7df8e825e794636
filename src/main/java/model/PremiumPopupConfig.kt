package model

/**
 * Remote config "PREMIUM_POPUP_CONFIG": the pages of the premium popup's backdrop pager. Each page
 * shows the app string named textResName, or fallbackText when there is no such string.
 */
data class PremiumPopupConfig(
    val items: List<Item>? = null
) {
    data class Item(
        val key: String? = null,
        val textResName: String? = null,
        val fallbackText: String? = null
    )
}
