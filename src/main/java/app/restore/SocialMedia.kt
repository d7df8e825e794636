package app.restore

/**
 * Apps a result can be shared to; OTHER opens the system chooser.
 */
enum class SocialMedia(val packageName: String?) {
    INSTAGRAM("com.instagram.android"),
    FACEBOOK("com.facebook.katana"),
    WHATSAPP("com.whatsapp"),
    OTHER(null)
}
