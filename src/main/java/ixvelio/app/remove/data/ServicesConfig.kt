/*
 * Lists service keys for each placement, all empty unless given, with a fallback that enables the
 * full key list in most placements.
 */
package ixvelio.app.remove.data

/**
 * Remote config "SERVICES_CONFIG": service keys offered by the app and where each list shows them.
 */
data class ServicesConfig(
    val availableServices: List<String> = emptyList(),
    val homeTopBannerServices: List<String> = emptyList(),
    val homeSelectorServices: List<String> = emptyList(),
    val savedSuccessPopupServices: List<String> = emptyList()
) {
    companion object {
        private val ALL = listOf(
            "remove_object", "one_touch", "remove_background", "enhance_image", "anime",
            "editor", "sky_wizard", "passport_maker", "restoration", "restyle"
        )

        /**
         * The selector gets only the first seven keys, remove_object through sky_wizard, so
         * passport_maker, restoration and restyle are left out of it.
         */
        @JvmField
        val default = ServicesConfig(
            availableServices = ALL,
            homeTopBannerServices = ALL,
            homeSelectorServices = ALL.take(7),
            savedSuccessPopupServices = ALL
        )
    }
}
