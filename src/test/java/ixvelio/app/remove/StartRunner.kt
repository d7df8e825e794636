package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.BackendStandIn
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B -Pstart verify`): runs the app in its host, Robolectric.
 * Starts the backend stand-in on loopback, lets Robolectric boot the Application, launches the
 * manifest's launcher activity and follows the activities it starts, printing each screen's
 * visible texts and writing a PNG of each to target/start/. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    @Test
    fun start() {
        val backend = BackendStandIn.start().useAsBackend()
        println("backend stand-in at ${backend.baseUrl()}")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) println("the manifest declares no launcher activity")
        val out = File("target/start").apply { mkdirs() }
        var step = 0
        while (intent != null && step < 8) {
            step++
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // let start-up work (delays, coroutines, the backend) run its course
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(20) }
            println("== screen $step: ${cls.name}")
            val root = activity.window.decorView
            texts(root).forEach { println("   $it") }
            val png = File(out, "$step-${cls.simpleName}.png")
            shot(root, png)
            println("   picture: $png")
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
        backend.stop()
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        return own + children
    }

    private fun shot(root: View, file: File) {
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
