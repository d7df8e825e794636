/*
 * Half a second after being started, checks whether a rewarded ad could be obtained and, if not,
 * shows a blocking dialog asking the user to watch one. The class is itself a function taking a
 * scope and a continuation, so it can be handed to code that expects such a block.
 */
package app.anime.result

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import android.view.Gravity
import app.ads.AdManager
import app.dialog.CommonDialogFragment
import kotlinx.coroutines.delay
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity

class AnimeResultRewardAdCheck(
    private val activity: AnimeResultActivity
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The form the Java dispatchers build: started as a coroutine block. */
    constructor(activity: AnimeResultActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    /**
     * Runs check on the caller's thread and returns either its result or the suspension marker,
     * resuming the given continuation when check finishes.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { check() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun check() {
        delay(500)
        if (!AdManager.requestRewarded("RV_Transform_AnimeAI")) {
            val message = activity.getString(R.string.popup_error_must_watch_ad)
            val primaryAction = PrimaryActionListener(activity)
            val secondaryAction = SecondaryActionListener(activity)
            val imageRes: Int? = R.drawable.img_complete_view_rewarded_ad
            val dialog = CommonDialogFragment()
            dialog.titleText = ""
            dialog.contentText = message
            dialog.titleText = ""
            dialog.primaryAction = primaryAction
            dialog.secondaryAction = secondaryAction
            // Back presses and outside taps do not dismiss the dialog.
            dialog.isCancelable = false
            dialog.iconResId = imageRes
            dialog.textGravity = Gravity.CENTER
            dialog.onDismissCallback = null
            dialog.show(activity.supportFragmentManager, null)
        }
    }
}
