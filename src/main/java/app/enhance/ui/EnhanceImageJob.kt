package app.enhance.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Enhance again at factor (2 or 4) as a coroutine block for the click listeners; force re-uploads
 * the image (e.g. after faces were unlocked). The continuation argument is unused.
 */
open class EnhanceImageJob(
    private val viewModel: EnhanceImageViewModel,
    private val factor: Int,
    private val force: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.enhanceAt(factor, force)
    }
}
