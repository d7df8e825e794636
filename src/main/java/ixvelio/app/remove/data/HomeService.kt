package ixvelio.app.remove.data

/**
 * Remote config "HOME_USECASES_CONFIG": the use-case sections of Home. A title is looked up as an
 * app string by titleIdName first, then taken as written.
 */
data class HomeService(
    val services: List<ServiceItem>? = null
) {
    data class ServiceItem(
        val id: String? = null,
        val titleIdName: String? = null,
        val title: String? = null,
        val items: List<ServiceUseCaseItem>? = null,
        val gridCol: String? = null,
        val ratio: String? = null,
        val badge: String? = null
    ) {
        data class ServiceUseCaseItem(
            val id: String? = null,
            val showTitle: Boolean? = null,
            val titleIdName: String? = null,
            val title: String? = null,
            val imageUrl: String? = null,
            val gifUrl: String? = null,
            val deepLink: String? = null,
            val proIcon: Boolean? = null
        )
    }
}
