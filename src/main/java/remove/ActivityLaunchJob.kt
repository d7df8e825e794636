package remove

import app.removebg.viewmodel.RemoveBackgroundViewModel
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Started once the remove-background screen is visible: removes the background of the image the
 * picker prepared. A screen recreated with a result keeps it.
 */
class ActivityLaunchJob(private val activity: RemoveBackgroundActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel<RemoveBackgroundViewModel>()
        if (viewModel.uiStateFlow.value.imagePath != null) return
        val imagePath = viewModel.bitmapHandler.outputFile().toString()
        viewModel.processImage(imagePath, null, null, true)
    }
}
