package ixvelio.app.remove.data

/**
 * Remote config "KEY_PROFILE_PHOTO_CONFIG": background colours and print sizes of the passport
 * maker.
 */
data class ProfilePhotoConfig(
    val colors: List<String>? = listOf("#FFFFFF", "#D6E4F0", "#2F6DB5", "#E53935"),
    val ratios: List<ProfilePhotoRatio>? = listOf(
        ProfilePhotoRatio("3.5", "4.5", "cm"),
        ProfilePhotoRatio("2", "2", "in"),
        ProfilePhotoRatio("5", "5", "cm"),
        ProfilePhotoRatio("4", "6", "cm")
    )
) {
    /**
     * One print size, for example 3.5 x 4.5 cm.
     */
    data class ProfilePhotoRatio(
        val width: String = "",
        val height: String = "",
        val unit: String = ""
    ) {
        val text: String
            get() = "${width}x$height $unit"
    }
}
