package ixvelio.app.remove.data

/**
 * Remote config "AVAILABLE_TIERS": which download qualities are offered.
 */
data class AvailableTiersConfig(
    val standard: Boolean? = null,
    val high: Boolean? = null,
    val pro: Boolean? = null
) {
    companion object {
        @JvmField
        val defaultConfig = AvailableTiersConfig(standard = true, high = true, pro = true)
    }
}
