/*
 * Passes each process event of removeBackgroundViewModel to handleError until the collecting
 * coroutine is cancelled.
 */
package app.removebg.editor


import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.ObserveSecondaryErrorCoroutine() {
    removeBackgroundViewModel.processEventFlow.collect { handleError(it) }
}
