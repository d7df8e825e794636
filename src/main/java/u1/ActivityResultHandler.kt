package u1

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.remove.editor.ImageQuality
import app.ui.IsProUserLambda
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import kotlinx.coroutines.runBlocking

/**
 * Result of a screen started for a result; kind tells which. Kind 4: back from the plan screen
 * on the remove-object editor, a user who became pro saves at the best quality.
 */
class ActivityResultHandler(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            4 -> (target as RemoveObjectActivity).apply {
                if (runBlocking(block = IsProUserLambda(null))) {
                    viewModel.saveLargeImageToGallery(ImageQuality.BEST, false)
                }
            }
        }
    }
}
