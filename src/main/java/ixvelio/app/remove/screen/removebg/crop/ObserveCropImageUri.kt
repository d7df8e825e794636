package ixvelio.app.remove.screen.removebg.crop

import coroutine.transformAndAwait
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveCropImageUri(private val fragment: CropImageFragment) : suspend (CoroutineScope) -> Unit {

    // Launched from the fragment's Java side as a coroutine block; the continuation is unused.
    constructor(fragment: CropImageFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        // Each emitted image URI is loaded into the crop view asynchronously.
        fragment.viewModel.imageUri.transformAndAwait {
            fragment.binding.cropImageView.setImageUriAsync(it)
        }
    }
}
