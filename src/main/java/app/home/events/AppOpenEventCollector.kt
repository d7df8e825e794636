/*
 * Reacts to app-open ad events from the home screen's view model while the screen is at least
 * started. The two-argument invoke lets an instance run as a coroutine block by starting the
 * suspending invoke with the given continuation. Ready shows the home tutorial the first time
 * only, tracked by a flag in the "snap_edit" preferences. Announce shows the enhance announcement
 * dialog and records that it was shown. Idle does nothing.
 */
package app.home.events

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AppAdEvent
import app.dialog.EnhanceAnnouncementDialog
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.home.HomeActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class AppOpenEventCollector(
    private val activity: HomeActivity
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The form HomeActivity builds: started as a coroutine block in its lifecycle scope. */
    constructor(activity: HomeActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        // Collection is cancelled when the activity drops below STARTED and begins again when it
        // comes back.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.appOpenEvents.collect { event ->
                val message = "AppOpenAd Receiving event $event"
                val tree = jm.a_2.a
                tree.j("LogService")
                tree.a(message)
                
                when (event) {
                    AppAdEvent.Ready -> {
                        val hadShowHomeTutorial = IxveLioApplication.appContext()
                            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .getBoolean("HAD_SHOW_HOME_TUTORIAL", false)
                        
                        if (!hadShowHomeTutorial) {
                            // The listener is set before inflate so it sees this inflation. The
                            // flag is stored before inflating, so a later Ready event reads true
                            // and does not inflate the stub again.
                            activity.binding.tutorialStub.setOnInflateListener(TutorialInflateListener(activity))
                            IxveLioApplication.appContext()
                                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                .edit()
                                .putBoolean("HAD_SHOW_HOME_TUTORIAL", true)
                                .apply()
                            activity.binding.tutorialStub.inflate()
                        }
                    }
                    
                    AppAdEvent.Announce -> {
                        // The dialog's own activity (still null) would shadow the screen inside apply.
                        val activity: HomeActivity = this@AppOpenEventCollector.activity
                        EnhanceAnnouncementDialog().apply {
                            onCancelCallback = AnnouncementCancelCallback(activity)
                            dismissCallback = AnnouncementDismissCallback(activity)
                            show(activity.supportFragmentManager, null)
                            // This flag is set on every Announce, right after show is called;
                            // nothing shown here reads it.
                            IxveLioApplication.appContext()
                                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                .edit()
                                .putBoolean("SHOW_ENHANCE_ANNOUNCEMENT", true)
                                .apply()
                        }
                    }
                    
                    AppAdEvent.Idle -> Unit
                }
            }
        }
    }
}
