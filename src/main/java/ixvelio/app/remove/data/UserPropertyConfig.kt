package ixvelio.app.remove.data

/**
 * Remote config "DYNAMIC_USER_PROPERTY_KEYS_CONFIG": remote config keys copied to analytics
 * user properties.
 */
data class UserPropertyConfig(
    val keys: List<String>? = null
)
