package util

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs block while the fragment's view is at least STARTED, again after each restart.
 */
fun Fragment.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit): Job =
    app.ui.launchAndRepeatOnLifecycleStarted(viewLifecycleOwner, block)
