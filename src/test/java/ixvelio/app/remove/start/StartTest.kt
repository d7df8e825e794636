package ixvelio.app.remove.start

import app.splash.ui.SplashActivity
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.IxveLioApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The start: the launcher is the splash, which opens Home with its service grid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun launcherOpensHomeWithTheServiceGrid() {
        val launcher = IxveLioApplication.instance.packageManager
            .getLaunchIntentForPackage(IxveLioApplication.instance.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        val home = app.home()
        val grid = home.binding.rvServices
        // The shipped remote-config services: more than 8 become 7 plus MORE.
        assertEquals(8, grid.adapter!!.itemCount)
        assertTrue(shadowOf(home).nextStartedActivity == null)
    }
}
