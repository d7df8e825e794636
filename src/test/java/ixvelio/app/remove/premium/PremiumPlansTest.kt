/*
 * Checks how SubscriptionRepository builds the plan list from the remote-config defaults and
 * billing data, and what it does with purchases that billing reports. Each test builds its own
 * repository over the shared RemoteConfigRepository object and calls connect() before it reads
 * plansFlow or purchasesFlow with first(). setUp has to run first, because the repository reads
 * Firebase Remote Config, which needs an initialised FirebaseApp and the app's shipped defaults.
 * The first test forbids any backend traffic. The second builds a real Koin network graph pointed
 * at a test backend and checks which purchases reach it.
 */
package ixvelio.app.remove.premium

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import api.TransactionRecordService
import app.di.modules.NetworkModule
import app.di.modules.RestApiModule
import app.remoteconfig.RemoteConfigRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.SubscriptionRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.BackendStandIn

/**
 * The premium plans as the plan screen gets them (the shipped PREMIUM_PLANS, priced by billing),
 * and what happens to a purchase billing reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumPlansTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // FirebaseRemoteConfig.getInstance() needs a default FirebaseApp, so initialisation comes
        // before the defaults are set; the defaults XML supplies the plan definitions read below.
        FirebaseApp.initializeApp(app)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }

    @Test
    fun plansKeepTheConfigOrderWithTheirTrialsIntroPricesAndPeriods() = runBlocking<Unit> {
        // Loading plans makes no backend call
        val noBackend = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransactionRecordService::class.java)) { _, method, _ ->
            throw AssertionError("backend called: ${method.name}")
        } as TransactionRecordService
        // noBackend is a dynamic proxy whose every method throws AssertionError, so any call into
        // TransactionRecordService while plans load fails the test instead of going unnoticed.
        val repository = SubscriptionRepository(app, RemoteConfigRepository, noBackend)
        repository.connect()

        // first() suspends until plansFlow emits, so the assertions see the first plan list
        // published after connect().
        val plans = repository.plansFlow.first()
        // The expected order is not alphabetical (lifetime would come first), so it has to come
        // from the config order.
        assertEquals(listOf("ixvelio_pro_weekly", "ixvelio_pro_yearly", "ixvelio_pro_lifetime"), plans.map { it.productId() })
        // Destructuring takes the first three plans; the assertion above has already pinned the
        // list to exactly these three.
        val (weekly, yearly, lifetime) = plans
        // A free trial first, then weekly
        assertEquals(listOf(true, "P3D", "P1W", 1, "$4.99", "$4.99", 0),
            with(weekly) { listOf(hasFreeTrial(), freeTrialPeriod(), periodUnit(), periodCount(), totalPrice(), basePrice(), discountPercent()) })
        // An introductory first year at half the price
        assertEquals(listOf(false, "P1Y", 1, "$19.99", "$39.99", 50),
            with(yearly) { listOf(hasFreeTrial(), periodUnit(), periodCount(), totalPrice(), basePrice(), discountPercent()) })
        assertEquals(listOf("lifetime", "$59.99"), listOf(lifetime.subscriptionType(), lifetime.totalPrice()))
        // The lifetime plan is a one-off purchase, so it has no duration.
        assertNull(lifetime.duration())
        // This matches the yearly plan's discount: $19.99 is half of $39.99, which gives 50.
        assertEquals(50, repository.getDiscountPercent())
    }

    @Test
    fun aNewPurchaseIsAcknowledgedAndRecordedButAPendingOneIsNot() = runBlocking<Unit> {
        // Starts the test backend and points the app's network setup at it; it is stopped in
        // finally.
        val backend = BackendStandIn.start().useAsBackend()
        // A standalone Koin application rather than the global context, so the network and REST
        // modules build a real TransactionRecordService without touching other tests; it is closed
        // in finally.
        val koin = koinApplication {
            androidContext(app)
            modules(NetworkModule.networkModule, RestApiModule.restApiModule)
        }
        // Gives the secure ANDROID_ID setting a fixed value under Robolectric, for code that reads
        // the device id while recording.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Only test code sets billing to paid
        val paid = Purchase("""{"orderId":"GPA.1111-2222","productId":"ixvelio_pro_yearly","purchaseToken":"t1","purchaseState":0}""", "s")
        // In billing's purchase JSON, purchaseState 0 reads as PURCHASED and 4 as PENDING, which
        // is the only difference between the two purchases.
        val pending = Purchase("""{"orderId":"GPA.3333-4444","productId":"ixvelio_pro_weekly","purchaseToken":"t2","purchaseState":4}""", "s")
        // testPurchases is shared static state, so finally clears it and later tests do not
        // receive these purchases.
        BillingClient.testPurchases += listOf(paid, pending)
        try {
            val repository = SubscriptionRepository(app, RemoteConfigRepository, koin.koin.get())
            repository.connect()

            // Both purchases reach the flow, the pending one included; only acknowledgement and
            // recording differ.
            assertEquals(2, repository.purchasesFlow.first().size)
            assertTrue(paid.isAcknowledged)
            assertFalse(pending.isAcknowledged)
            // A one-element list shows that the paid order was recorded exactly once and the
            // pending order never was.
            assertEquals(listOf("GPA.1111-2222"), backend.transactionRecords().map { it["order_id"] })
        } finally {
            BillingClient.testPurchases.clear()
            koin.close()
            backend.stop()
        }
    }
}
