package ixvelio.app.remove.data

/**
 * Remote config "SKY_WIZARD_CONFIG": image sizes, free and pro, and the size of the mask input.
 */
data class SkyWizardConfig(
    val freeDimension: Int = 2000,
    val premiumDimension: Int = 4000,
    val maskDimension: Int? = 600
)
