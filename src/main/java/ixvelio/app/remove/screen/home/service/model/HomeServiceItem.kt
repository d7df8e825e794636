package ixvelio.app.remove.screen.home.service.model

/**
 * One section of the home use-case list (from RC "HOME_USECASES_CONFIG"): its title, its cards
 * and the badge shown beside the title.
 */
data class HomeServiceItem(
    val id: String?,
    val title: String,
    val items: List<HomeServiceUseCaseItem>,
    val badge: String
)
