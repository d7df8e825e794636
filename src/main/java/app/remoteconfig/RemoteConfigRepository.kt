/*
 * Reads app settings as JSON strings by key from y_2.f(), parses them with JsonConverter, and
 * falls back to built-in defaults when a value is missing or does not parse. Premium plans, the
 * subscription config, the services selection and the ads grace periods are parsed once, on first
 * access. The other config getters re-read and re-parse on every access. fetch sets the minimum
 * fetch interval, fetches and activates, then pushes user properties to analytics. Lazily cached
 * values first read before a fetch keep their earlier contents.
 */
package app.remoteconfig

import analytics.AnalyticsProvider
import androidx.navigation.y_2
import model.HomeServiceModel
import com.google.android.gms.internal.ads.ua_2
import model.PremiumPlan
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import json.JsonConverter
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import logging.Logger
import model.AnimeTransformConfig
import model.ServicesSelection
import premium.ProUserState
import model.HomeServiceModel.Companion as ServiceAvailability
import ixvelio.app.remove.data.AvailableTiersConfig
import ixvelio.app.remove.data.EnhanceImageConfig
import ixvelio.app.remove.data.FetchConfig
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.data.RemoveBgConfig
import ixvelio.app.remove.data.RemoveObjectConfig
import ixvelio.app.remove.data.RestorationConfig
import ixvelio.app.remove.data.ServicesConfig
import ixvelio.app.remove.data.SkyWizardConfig
import ixvelio.app.remove.data.SubscriptionConfig
import ixvelio.app.remove.data.UserPropertyConfig
import ixvelio.app.remove.data.VersionConfig
import java.util.concurrent.TimeUnit

object RemoteConfigRepository {
    private val gson = JsonConverter()
    /**
     * Read once, when the object is first initialized, not on each access.
     */
    val cache = y_2.f().all

    /**
     * A parse failure leaves the list null; premiumPlans then drops any element that is not a
     * PremiumPlan.
     */
    private val cachedPremiumPlans: List<*>? by lazy {
        val cfg = y_2.f().getString("PREMIUM_PLANS")
        try {
            JsonConverter().fromJson(cfg, PremiumPlansTypeToken().type) as List<*>?
        } catch (e: Exception) {
            null
        }
    }

    @JvmField
    val subscriptionConfig: Lazy<SubscriptionConfig?> = lazy {
        val cfg = y_2.f().getString("SUBSCRIPTION_CONFIG")
        loadConfig(cfg, SubscriptionConfig::class.java)
    }

    /**
     * A missing value fails requireNotNull and a null service list fails checkNotNull; both are
     * caught and fall back to ServicesConfig.default.
     */
    private val cachedServicesSelection by lazy {
        val conf = try {
            val loaded = requireNotNull(
                loadConfig(y_2.f().getString("SERVICES_CONFIG"), ServicesConfig::class.java)
            )
            checkNotNull(loaded.availableServices)
            loaded
        } catch (e: Exception) {
            ServicesConfig.default
        }
        // Each Home list keeps only IDs that are also in availableServices and are supported, in
        // their configured order. For example, availableServices [a, b] with top banner [b, c]
        // yields just b, and only if b is supported.
        ServicesSelection(
            conf.availableServices.filter { ServiceAvailability.isSupported(it) },
            conf.homeTopBannerServices
                .filter { conf.availableServices.contains(it) }
                .filter { ServiceAvailability.isSupported(it) }
                .map { HomeServiceModel.fromId(it) },
            conf.homeSelectorServices
                .filter { conf.availableServices.contains(it) }
                .filter { ServiceAvailability.isSupported(it) }
                .map { HomeServiceModel.fromId(it) },
            conf.savedSuccessPopupServices
                .filter { conf.availableServices.contains(it) }
                .filter { ServiceAvailability.isSupported(it) }
                .map { HomeServiceModel.fromId(it) },
        )
    }

    @JvmStatic
    val adsGracePeriods: Map<String, Int> by lazy {
        try {
            val mapType = GracePeriodTypeToken().type
            gson.fromJson<Map<String, Int>>(
                y_2.f().getString("ADS_GRACE_PERIOD"),
                mapType
            )
        } catch (e: Exception) {
            mapOf()
        }
    }

    @get:JvmName("animeTransformConfigValue")
    val animeTransformConfig: AnimeTransformConfig
        get() = loadConfig(y_2.f().getString("ANIME_TRANSFORM_CONFIG"), AnimeTransformConfig::class.java)
            ?: AnimeTransformConfig(false)

    @get:JvmName("servicesSelectionValue")
    val servicesSelection: ServicesSelection
        get() = cachedServicesSelection

    @get:JvmName("availableTiersConfigValue")
    val availableTiersConfig: AvailableTiersConfig
        get() = loadConfig(y_2.f().getString("AVAILABLE_TIERS"), AvailableTiersConfig::class.java)
            ?: AvailableTiersConfig.defaultConfig

    @get:JvmName("enhanceImageConfigValue")
    val enhanceImageConfig: EnhanceImageConfig
        get() = loadConfig(y_2.f().getString("ENHANCE_IMAGE_CONFIG"), EnhanceImageConfig::class.java)
            ?: EnhanceImageConfig.defaultConfig

    @get:JvmName("fetchConfigValue")
    val fetchConfig: FetchConfig
        get() = loadConfig(y_2.f().getString("CONFIG"), FetchConfig::class.java)
            ?: FetchConfig.defaultConfig

    @JvmStatic
    val premiumPlans: List<PremiumPlan>?
        get() = cachedPremiumPlans?.filterIsInstance<PremiumPlan>()

    @get:JvmName("profilePhotoConfigValue")
    val profilePhotoConfig: ProfilePhotoConfig
        get() = loadConfig(y_2.f().getString("KEY_PROFILE_PHOTO_CONFIG"), ProfilePhotoConfig::class.java)
            ?: ProfilePhotoConfig() // Defaults

    @get:JvmName("removeBgConfigValue")
    val removeBgConfig: RemoveBgConfig
        get() = loadConfig(y_2.f().getString("REMOVE_BACKGROUND_CONFIG"), RemoveBgConfig::class.java)
            ?: RemoveBgConfig(2000, 3000)

    @get:JvmName("removeObjectConfigValue")
    val removeObjectConfig: RemoveObjectConfig
        get() = loadConfig(y_2.f().getString("REMOVE_OBJECT_CONFIG"), RemoveObjectConfig::class.java)
            ?: RemoveObjectConfig.default

    @get:JvmName("restorationConfigValue")
    val restorationConfig: RestorationConfig
        get() = loadConfig(y_2.f().getString("RESTORATION_CONFIG"), RestorationConfig::class.java)
            ?: RestorationConfig(1200, 1600)

    @get:JvmName("skyWizardConfigValue")
    val skyWizardConfig: SkyWizardConfig
        get() = loadConfig(y_2.f().getString("SKY_WIZARD_CONFIG"), SkyWizardConfig::class.java)
            ?: SkyWizardConfig(2000, 4000, 600)

    /**
     * Falls back to 1200 only when the remove-object config has no standardDimension; a config
     * that does not parse uses RemoveObjectConfig.default's value.
     */
    @get:JvmName("standardDimension2Value")
    val standardDimension2: Int
        get() = removeObjectConfig.standardDimension ?: 1200

    @JvmStatic
    val versionConfig: VersionConfig?
        get() = loadConfig(y_2.f().getString("VERSION_CONFIG"), VersionConfig::class.java)

    /**
     * Ads are on only when VERSION_ENABLE_ADMOB is at least 4.3.1 and the user is not pro. For
     * example, "4.10" gives 4010000, which is at or above 4003001. A missing value gives 0 and
     * turns ads off. The pro check blocks the calling thread until it finishes.
     */
    @get:JvmName("adsEnabled")
    val isAdsEnabled: Boolean
        get() = versionCode("4.3.1") <= versionCode(y_2.f().getString("VERSION_ENABLE_ADMOB")) &&
            !runBlocking { ProUserState.isProUser() }

    /** This object, under the names Java callers use for it. */
    @JvmField
    val instance: RemoteConfigRepository = this

    /**
     * Same object as instance, under a second name.
     */
    @JvmField
    val Companion: RemoteConfigRepository = this

    // Getter-style accessors, as the callers spell them, for the properties above.
    @JvmStatic
    fun getFetchConfig(): FetchConfig = fetchConfig

    @JvmStatic
    fun getAnimeTransformConfig(): AnimeTransformConfig = animeTransformConfig

    @JvmStatic
    fun getEnhanceImageConfig(): EnhanceImageConfig = enhanceImageConfig

    @JvmStatic
    fun getRemoveBgConfig(): RemoveBgConfig = removeBgConfig

    @JvmStatic
    fun getRemoveObjectConfig(): RemoveObjectConfig = removeObjectConfig

    @JvmStatic
    fun getStandardDimension2(): Int = standardDimension2

    @JvmStatic
    fun getRestorationConfig(): RestorationConfig = restorationConfig

    @JvmStatic
    fun getSkyWizardConfig(): SkyWizardConfig = skyWizardConfig

    @JvmStatic
    fun getProfilePhotoConfig(): ProfilePhotoConfig = profilePhotoConfig

    @JvmStatic
    fun getAvailableTiersConfig(): AvailableTiersConfig = availableTiersConfig

    @JvmStatic
    fun getServicesSelection(): ServicesSelection = servicesSelection

    /** The Home lists (mainServices, bottomSheetServices) of servicesSelection. */
    @JvmStatic
    fun getServiceConfig(): ServicesSelection = servicesSelection

    @JvmStatic
    fun isAdsEnabled(): Boolean = isAdsEnabled

    /**
     * The save-tier popup (free with an ad, or pro) is offered only while ads are on.
     */
    @JvmStatic
    val isDownloadPopupEnabled: Boolean
        get() = isAdsEnabled

    /**
     * Parses a config value read by the caller (for example getString("LOCAL_EDITOR")); null when
     * it is missing or does not parse.
     */
    @JvmStatic
    fun <T : Any> loadConfig(clazz: Class<T>, configKey: String?): T? = loadConfig(configKey, clazz)

    /**
     * "4.3.1" -> 4003001, so versions compare as numbers. Missing or non-numeric parts count as 0.
     */
    private fun versionCode(version: String?): Long =
        (version ?: "").split('.').take(3)
            .map { it.trim().toLongOrNull() ?: 0L }
            .let { it + List(3 - it.size) { 0L } }
            .fold(0L) { acc, part -> acc * 1000 + part }

    /**
     * Any parse exception becomes null, so every caller picks its own default with the elvis
     * operator.
     */
    private fun <T : Any> loadConfig(serialized: String?, klass: Class<T>): T? =
        try {
            gson.parse(klass, serialized)
        } catch (e: Exception) {
            null
        }

    /**
     * Sets ads_enabled first, then copies each key listed in DYNAMIC_USER_PROPERTY_KEYS_CONFIG
     * into a user property of the same name. A missing or unparseable key list skips that step.
     */
    fun syncUserProperties() {
        val analytics = AnalyticsProvider.get()
        val adsEnabled = isAdsEnabled.toString()
        val tracker = analytics
        tracker.setUserProperty("ads_enabled", adsEnabled)

        loadConfig(
            y_2.f().getString("DYNAMIC_USER_PROPERTY_KEYS_CONFIG"),
            UserPropertyConfig::class.java
        )?.keys?.forEach {
            val value = y_2.f().getString(it)
            // Empty values are skipped, so an unset key does not overwrite an existing property
            // with an empty string.
            if (value.length > 0) {
                val propertyTracker = AnalyticsProvider.get()
                propertyTracker.setUserProperty(it, value)
            }
        }
    }

    /**
     * Fetches and activates the remote config, then syncs the user properties.
     * Any failure is logged and not rethrown.
     */
    suspend fun fetch() {
        try {
            val config = y_2.f()
            // The interval comes from fetchConfig in hours; 12 becomes 43200 seconds, and a null
            // interval becomes 0.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(
                    TimeUnit.HOURS.toSeconds(fetchConfig.fetchIntervalInHours ?: 0L)
                )
                .build()

            // The settings are awaited first so that the interval applies to the fetch that
            // follows.
            config.setConfigSettingsAsync(configSettings).await()
            config.fetchAndActivate().await()

            // Runs only after activation, so the properties reflect the newly fetched values; an
            // earlier failure skips it.
            syncUserProperties()
        } catch (e: Exception) {
            Logger.logException(e)
            val message = "Something went wrong when setting up firebase, reason ${e.message}"
            Logger.tag("LogService")
            Logger.logError(null, message)
        }
    }
}
