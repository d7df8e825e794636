package app.photoeditor.coroutines

import ixvelio.app.remove.screen.photoeditor.EditorActivity

class CropNavigationUriCoroutine(
    private val activity: EditorActivity,
) {

    suspend fun run() {
        // Pushes the activity's share uri into the view model.
        val uri = EditorActivity.getShareUri(activity)
        activity.viewModel.setUri(uri)
    }
}
