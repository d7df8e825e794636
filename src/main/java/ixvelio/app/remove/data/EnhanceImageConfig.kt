/*
 * Carries nullable enhance-image size limits, plus a fallback instance with every field set.
 */
package ixvelio.app.remove.data

/**
 * Remote config "ENHANCE_IMAGE_CONFIG": upload and maximum sizes, pro and standard.
 */
data class EnhanceImageConfig(
    val premiumUploadImageSize: Int? = null,
    val standardUploadImageSize: Int? = null,
    val premiumMaxSupportedImageSize: Int? = null,
    val standardMaxSupportedImageSize: Int? = null
) {
    companion object {
        /**
         * JvmField makes this a static field for Java callers; each upload size sits below its
         * maximum, 2000 under 4000 and 1200 under 3000.
         */
        @JvmField
        val defaultConfig = EnhanceImageConfig(
            premiumUploadImageSize = 2000,
            standardUploadImageSize = 1200,
            premiumMaxSupportedImageSize = 4000,
            standardMaxSupportedImageSize = 3000
        )
    }
}
