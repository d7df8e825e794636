package enhance

import app.enhance.ui.EnhanceImageJob
import app.enhance.ui.EnhanceImageViewModel
import kotlin.coroutines.Continuation

/**
 * EnhanceImageJob under the name its click listener uses.
 */
class ZoomCoroutine(
    viewModel: EnhanceImageViewModel,
    factor: Int,
    force: Boolean,
    continuation: Continuation<*>?
) : EnhanceImageJob(viewModel, factor, force, continuation)
