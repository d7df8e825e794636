package app.removebg.editor

import app.coroutine.FlowUtils.transformAndAwait
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Sends every mainViewModel error to this fragment's handleError.
 */
suspend fun RemoveBackgroundMainEditorFragment.ObserveErrorCoroutine() {
    transformAndAwait(mainViewModel.errorState, ::handleError)
}
