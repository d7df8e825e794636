package extensions

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs block after delayMs in the lifecycle of the view's owner; nothing runs if the owner is gone
 * first.
 */
fun View.launchInViewLifecycle(delayMs: Long, block: () -> Unit) {
    findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
        delay(delayMs)
        block()
    }
}
