package ixvelio.app.remove.data

/**
 * Remote config "VERSION_CONFIG": forced or optional update prompt. Null texts fall back to the
 * bundled strings.
 */
data class VersionConfig(
    val isForceUpdate: Boolean? = null,
    val isNewUpdate: Boolean? = null,
    val title: String? = null,
    val message: String? = null,
    val url: String? = null
)
