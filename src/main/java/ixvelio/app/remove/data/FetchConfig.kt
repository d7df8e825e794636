/*
 * Carries nullable general app settings, plus a fallback instance with every field set.
 */
package ixvelio.app.remove.data

/**
 * Remote config "CONFIG": general app settings.
 */
data class FetchConfig(
    val latestAppVersion: String? = null,
    val requestTimeoutInSecond: Long? = null,
    val fetchIntervalInHours: Long? = null,
    val enableWaterMark: Boolean? = null,
    val hideSuggestionImagesAfterSaved: Int? = null
) {
    companion object {
        /**
         * JvmField exposes a static field to Java; going by the field names' units, the timeout is
         * 15 seconds and the fetch interval is 12 hours.
         */
        @JvmField
        val defaultConfig = FetchConfig(
            latestAppVersion = "4.3.1",
            requestTimeoutInSecond = 15L,
            fetchIntervalInHours = 12L,
            enableWaterMark = true,
            hideSuggestionImagesAfterSaved = 3
        )
    }
}
