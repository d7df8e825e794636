package ixvelio.app.remove.screen.removebg.crop

import coroutine.transformAndAwait

class ObserveCropImageUri(private val fragment: CropImageFragment) {
    suspend fun observe() {
        // Each emitted image URI is loaded into the crop view asynchronously.
        fragment.viewModel.imageUri.transformAndAwait {
            fragment.binding.cropImageView.setImageUriAsync(it)
        }
    }
}
