package app.remoteconfig

/**
 * On/off switches kept in remote config, read by key ("true" turns a switch on).
 */
class FeatureFlagsRepository(val remoteConfig: RemoteConfigRepository) {
    fun isEnabled(key: String): Boolean =
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean(key)
}
