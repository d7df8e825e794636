package model

import ixvelio.app.remove.R

/**
 * One service cell (Home grid, bottom sheet, share screen, saved-image popup): the service key
 * and its title and icon.
 */
data class HomeServiceModel(
    @JvmField val id: String,
    val titleRes: Int,
    val iconRes: Int
) {
    companion object {
        /** The extra Home grid cell that opens the all-services screen. */
        @JvmField
        val MORE = HomeServiceModel("more", R.string.service_more, R.drawable.ic_service_more)

        private val KNOWN = listOf(
            HomeServiceModel("remove_object", R.string.service_remove_object, R.drawable.ic_service_remove_object),
            HomeServiceModel("one_touch", R.string.service_one_touch, R.drawable.ic_service_one_touch),
            HomeServiceModel("remove_background", R.string.service_remove_background, R.drawable.ic_service_remove_background),
            HomeServiceModel("enhance_image", R.string.service_enhance_image, R.drawable.ic_service_enhance_image),
            HomeServiceModel("anime", R.string.service_anime, R.drawable.ic_service_anime),
            HomeServiceModel("editor", R.string.service_editor, R.drawable.ic_service_editor),
            HomeServiceModel("sky_wizard", R.string.service_sky_wizard, R.drawable.ic_service_sky_wizard),
            HomeServiceModel("passport_maker", R.string.service_passport_maker, R.drawable.ic_service_passport_maker),
            HomeServiceModel("restoration", R.string.service_restoration, R.drawable.ic_service_restoration),
            HomeServiceModel("restyle", R.string.service_restyle, R.drawable.ic_service_restyle)
        )

        /**
         * Whether this build has a screen for the service key.
         */
        @JvmStatic
        fun isSupported(id: String): Boolean = KNOWN.any { it.id == id }

        /**
         * The cell of a supported key; an unknown key throws, so check isSupported first.
         */
        @JvmStatic
        fun fromId(id: String): HomeServiceModel =
            KNOWN.firstOrNull { it.id == id } ?: throw IllegalArgumentException("Unknown service: $id")
    }
}
