package ixvelio.app.remove.screen.home.service.model

/**
 * One use-case card: title (shown only when showTitle), still image or gif, the photoapp:// link
 * it opens, whether it carries the pro icon, and the grid layout of its section (gridCol, ratio).
 */
data class HomeServiceUseCaseItem(
    val id: String?,
    val title: String,
    val showTitle: Boolean,
    val imageUrl: String,
    val gifUrl: String,
    val isProIcon: Boolean,
    val deepLink: String,
    val gridCol: String,
    val ratio: String?
)
