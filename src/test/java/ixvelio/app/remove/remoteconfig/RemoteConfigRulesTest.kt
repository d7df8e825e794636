/*
 * Checks how RemoteConfigRepository reads its rules from Firebase Remote Config under Robolectric,
 * starting from the defaults XML the app ships. serve() stands for a fetched value by replacing
 * the defaults with a one-key map and activating, and each test reads the repository's properties
 * right after it. Koin is started with the app context around each test. tearDown restores the
 * shipped defaults, so a served value does not carry over into the next test.
 */
package ixvelio.app.remove.remoteconfig

import android.app.Application
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import premium.dataStore

/**
 * Rules read from the remote config, starting from the defaults the app ships.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigRulesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each access fetches the current singleton; a stored value would be read at
     * construction, before setUp initialises FirebaseApp.
     */
    private val config get() = FirebaseRemoteConfig.getInstance()

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(app)
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        config.fetchAndActivate()
        startKoin { androidContext(app) }
    }

    @After
    fun tearDown() {
        stopKoin()
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        config.fetchAndActivate()
    }

    // The remote value as a fetch would bring it
    private fun serve(key: String, value: String) {
        // setDefaultsAsync replaces the defaults map, so until tearDown restores the XML, only
        // this key is set.
        config.setDefaultsAsync(mapOf(key to value))
        config.fetchAndActivate()
    }

    @Test
    fun adsRunUpToTheVersionThatEnablesThemAndNeverForPro() {
        // The shipped value is the app's own version, 4.3.1
        assertTrue(RemoteConfigRepository.isAdsEnabled)
        // A configured version below the app's 4.3.1 turns ads off, so ads run only while the
        // app's version is at or below the configured one.
        serve("VERSION_ENABLE_ADMOB", "4.3.0")
        assertFalse(RemoteConfigRepository.isAdsEnabled)
        // Versions compare by number, not as text
        serve("VERSION_ENABLE_ADMOB", "4.10.0")
        // As text, "4.10.0" sorts before "4.3.1", which would turn ads off; compared part by part,
        // 10 is greater than 3, so ads stay on.
        assertTrue(RemoteConfigRepository.isAdsEnabled)

        val pro = booleanPreferencesKey("PRO_USER")
        // PRO_USER in the app's preferences DataStore overrides the version rule; finally resets
        // it so later tests see a non-pro user.
        runBlocking { app.dataStore.edit { it[pro] = true } }
        try {
            assertFalse(RemoteConfigRepository.isAdsEnabled)
        } finally {
            runBlocking { app.dataStore.edit { it[pro] = false } }
        }
    }

    @Test
    fun removeObjectSizeFollowsTheFetchedConfigAndFallsBackTo1200() {
        serve("REMOVE_OBJECT_CONFIG", """{"proDimension":3000,"standardDimension":1500}""")
        assertEquals(1500, RemoteConfigRepository.getStandardDimension2())
        serve("REMOVE_OBJECT_CONFIG", """{"proDimension":3000}""")
        // With standardDimension missing from the JSON, the fallback of 1200 applies even though
        // proDimension is present.
        assertEquals(1200, RemoteConfigRepository.getStandardDimension2())
    }
}
