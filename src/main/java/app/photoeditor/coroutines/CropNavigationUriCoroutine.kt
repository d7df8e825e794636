/*
 * Fetches the activity's share URI and passes it to the view model. The class is a function of
 * scope and continuation, so dispatchers can start it as a suspending block.
 */
package app.photoeditor.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.photoeditor.EditorActivity

class CropNavigationUriCoroutine(
    private val activity: EditorActivity,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The form the Java dispatchers build: started as a coroutine block. */
    constructor(activity: EditorActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    /**
     * Wraps run() in a suspend lambda and starts it on the given continuation without
     * interception. The result is COROUTINE_SUSPENDED if run suspends, or its value if it finishes
     * at once.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        val uri = EditorActivity.getShareUri(activity)
        activity.viewModel.setUri(uri)
    }
}
