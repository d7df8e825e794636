/*
 * Waits 100 ms, then stores the given blur value in the UI state.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun EditBackgroundViewModel.setBlur(blur: Float) {
    delay(100)
    _uiState.update { it.copy(blur = blur) }
}
