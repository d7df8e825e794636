package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.home.HomeActivity
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test support: the app as a user starts it. Each test gets a fresh IxveLioApplication from the
 * manifest; the rule stops its Koin graph afterwards so that the next test starts its own.
 */
class AppStart : ExternalResource() {

    override fun after() {
        stopKoin()
    }

    /** Lets posted work, delays and coroutines on the main looper run for a while. */
    fun idle(steps: Int = 10) {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(10)
        }
    }

    /** Lets the app work (main looper, IO threads, the backend) until done() holds, at most 20 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(1)
            Thread.sleep(20)
        }
        idle(2)
    }

    /** Starts the activity an intent names, as the system would, and lets it settle. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** The activity that `from` started last (or the application, for starts without one). */
    fun <T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
            ?: shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            ?: error("${from.javaClass.simpleName} started no activity")
        return open(intent)
    }

    /** The launcher from the manifest, then the screen it opens: Home. */
    fun home(): HomeActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val splash: Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return next(splash)
    }
}
