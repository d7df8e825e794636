package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun EditBackgroundViewModel.setEditBitmap(path: String) {
    val bitmap = repository.loadBitmap(path)

    _uiState.update { it.copy(editBitmap = bitmap) }
    // The path is only recorded after the bitmap has loaded, so a failed load keeps the previous
    // path.
    tempFilePath = path
}

/**
 * The load EditBackgroundFragment.onCreate launches in the view model's scope. The decompiled
 * caller passes a completion too; launch supplies its own, so it is not kept.
 */
class SetEditBitmapCoroutine(
    private val viewModel: EditBackgroundViewModel,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setEditBitmap(path)
}
