package model

/**
 * The services of remote config "SERVICES_CONFIG" that this app build supports: every available
 * key, the main grid on Home, the Home bottom sheet and the saved-image popup.
 */
data class ServicesSelection(
    val services: List<String>,
    val mainServices: List<HomeServiceModel>,
    val bottomSheetServices: List<HomeServiceModel>,
    val savedSuccessPopupServices: List<HomeServiceModel>
)
