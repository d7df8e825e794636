/*
 * Collection runs in the owner's lifecycleScope, so it ends for good when the owner is destroyed.
 */
package flowext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects flow into collector while owner is at least started.
 */
fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, collector: (T) -> Unit) {
    owner.lifecycleScope.launch {
        // Collection is cancelled below STARTED and begins again with a fresh collect each time
        // the owner restarts.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { collector(it) }
        }
    }
}
