package app.removebg.editor

import app.coroutine.FlowUtils.transformAndAwait
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * removeBackgroundViewModel errors go through the same handleError.
 */
suspend fun RemoveBackgroundMainEditorFragment.ObserveSecondaryErrorCoroutine() {
    transformAndAwait(removeBackgroundViewModel.errorState, ::handleError)
}
