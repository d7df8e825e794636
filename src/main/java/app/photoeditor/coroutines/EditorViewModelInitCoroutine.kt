/*
 * Runs the editor view model's initialize as a suspending step.
 */
package app.photoeditor.coroutines

import editor.EditorViewModel

class EditorViewModelInitCoroutine(
    private val viewModel: EditorViewModel,
) {

    suspend fun run() {
        viewModel.initialize()
    }
}
