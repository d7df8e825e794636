package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.update

internal suspend fun EditBackgroundViewModel.setEditBitmap(path: String) {
    val bitmap = repository.loadBitmap(path)

    _uiState.update { it.copy(editBitmap = bitmap) }
    // The path is only recorded after the bitmap has loaded, so a failed load keeps the previous
    // path.
    tempFilePath = path
}
