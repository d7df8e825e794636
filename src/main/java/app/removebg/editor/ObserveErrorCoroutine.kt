/*
 * Passes each main view model process event to handleError until cancelled.
 */
package app.removebg.editor

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.ObserveErrorCoroutine() {
    mainViewModel.processEventFlow.collect { handleError(it) }
}
