package model

/**
 * The services of remote config "SERVICES_CONFIG" that this app build supports: every available
 * key, the main grid on Home, the Home bottom sheet and the saved-image popup.
 */
data class ServicesSelection(
    @JvmField
    val services: List<String>,
    @JvmField
    val mainServices: List<HomeServiceModel>,
    @JvmField
    val bottomSheetServices: List<HomeServiceModel>,
    @JvmField
    val savedSuccessPopupServices: List<HomeServiceModel>
)
