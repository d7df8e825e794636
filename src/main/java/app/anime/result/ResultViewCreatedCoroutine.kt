/*
 * Collects the view model's result flow and, for each latest result, loads its image, decides
 * whether the image stays visible, and hands a non-empty video URL to the player when it has no
 * media yet. ResultViewCreatedCoroutine wraps this collection as a suspend block that takes a
 * CoroutineScope, so the fragment can pass it wherever such a block is expected.
 */
package app.anime.result

import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import coil.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun AnimeVideoResultFragment.resultViewCreatedCoroutine() {
    viewModel.resultFlow.collectLatest {
        binding.imageView.load(it.imageInfo?.url.orEmpty())
        // The image stays visible when there is extra data or no video; a result with a video URL
        // and null extra hides it.
        binding.imageView.visibility =
            if (it.extra != null || it.videoUrl().isEmpty()) View.VISIBLE else View.GONE
        val videoUrl = it.videoUrl()
        if (videoUrl.isNotEmpty()) {
            val mPlayer = player
            // Media is set only when player is null or mediaItemCount is not positive; a null player
            // makes both calls no-ops.
            if (mPlayer == null || mPlayer.mediaItemCount <= 0) {
                player?.let { mp ->
                    val mediaItemBuilder = MediaItem.Builder()
                    mediaItemBuilder.setUri(Uri.parse(videoUrl))
                    mp.setMediaItem(mediaItemBuilder.build())
                }
                player?.prepare()
            }
        }
    }
}

/**
 * resultViewCreatedCoroutine as a block for launchAndRepeatOnLifecycleStarted.
 */
class ResultViewCreatedCoroutine(private val fragment: AnimeVideoResultFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.resultViewCreatedCoroutine()
    }
}
