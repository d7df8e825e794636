package ixvelio.app.remove.screen.skywizard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The three jobs the retry button launches. The continuation argument is unused; each job is
// started by launch.

/** Loads the photo and its sky mask again. */
class SkyWizardReloadJob(
    private val viewModel: SkyWizardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadImageAndMask()
    }
}

/** Loads the sky list again. */
class SkyWizardRefreshJob(
    private val viewModel: SkyWizardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSkies()
    }
}

/** Redraws the chosen sky. */
class SkyWizardUpdateJob(
    private val viewModel: SkyWizardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateResult()
    }
}
