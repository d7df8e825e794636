package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block while owner is at least STARTED, again after each restart.
 */
fun launchAndRepeatOnLifecycleStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }

/**
 * The same with the owner as receiver (an activity calling it on itself).
 */
@JvmName("launchAndRepeatOnLifecycleStartedOn")
fun LifecycleOwner.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit): Job =
    launchAndRepeatOnLifecycleStarted(this, block)

// The fragment form stands in ActivityExt.kt.
