/*
 * Shows the restoration result as a video, with an image thumbnail as fallback. The view model is
 * taken from the hosting RestorationActivity, and onViewCreated collects its uiState to load the
 * thumbnail and hand the video URL to the player. The ExoPlayer exists only between onStart and
 * onStop: onStart builds it and restores the saved item, position and play flag, and onStop saves
 * them and releases it. A Player.Listener hides the thumbnail background and auto-hides the
 * controls once playback starts.
 */
package app.restore

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import app.ui.launchAndRepeatOnLifecycleStarted
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil.imageLoader
import coil.request.ImageRequest
import databinding.VideoResultBinding
import ixvelio.app.remove.screen.restore.RestorationActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import logging.AppLogger
import ixvelio.app.remove.R

class VideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {

    /**
     * Unsynchronized lazy; the cast fails unless the host activity is a RestorationActivity.
     */
    private val viewModel: RestorationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (requireActivity() as RestorationActivity).viewModel
    }
    /**
     * These three fields carry playback state from onStop to the next onStart; the first start
     * begins at item 0, position 0, playing.
     */
    private var resumeWindowIndex = 0
    private var resumePosition = 0L
    private var playWhenReady = true
    private var player: ExoPlayer? = null
    private var binding: VideoResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass inflates the layout given to the Fragment constructor; a binding is made
        // only when a view comes back.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            if (it != null) binding = VideoResultBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, requireBinding throws until a new view is created.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Between onStop and onStart the player is null, so pause and play are skipped.
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onStart() {
        super.onStart()
        (requireBinding().playerView as PlayerView).setControllerAutoShow(false)

        // Builds the player; a builder may only be used once.
        val builder = ExoPlayer.Builder(requireContext())
        val player = builder.build()
        (requireBinding().playerView as PlayerView).setPlayer(player)
        player.playWhenReady = playWhenReady
        // Example: stopped at 12000 ms in item 0, so the next start seeks to item 0 at 12000 ms.
        player.seekTo(resumeWindowIndex, resumePosition)
        // Each new player gets a new listener.
        player.addListener(ExoPlayerListener())
        this.player = player
    }

    override fun onStop() {
        super.onStop()
        // State is read before release so the next onStart can resume from it.
        player?.run {
            resumePosition = currentPosition
            resumeWindowIndex = currentMediaItemIndex
            // The qualifier writes the fragment field; unqualified, the name inside run refers to
            // the player's property.
            this@VideoResultFragment.playWhenReady = playWhenReady
            release()
        }
        // Cleared so the lifecycle callbacks and the collector skip the released player.
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchAndRepeatOnLifecycleStarted {
            // collectLatest abandons handling of an older state when a newer one arrives.
            viewModel.uiState.collectLatest { model ->
                (requireBinding().thumbnail as ImageView).apply {
                    // Each emission enqueues a fresh thumbnail load into this ImageView.
                    val imageUrl = model.originalImageUrl ?: ""
                    val imageLoader = context.imageLoader
                    val request = ImageRequest.Builder(context)
                    request.data(imageUrl)
                    request.target(this)
                    imageLoader.enqueue(request.build())
                    // The thumbnail stays visible while there is no playable video.
                    visibility = if (model.error != null || model.videoUrl.isEmpty()) View.VISIBLE else View.GONE
                }
                val videoUrl = model.videoUrl
                if (videoUrl.isNotEmpty()) {
                    // Example: the first state carrying a URL sets and prepares the media, and a
                    // later emission sees mediaItemCount 1 and leaves playback alone.
                    val currentPlayer = player
                    // With no player, the block below does nothing. Media is set only when mediaItemCount
                    // is zero or less.
                    if (currentPlayer == null || currentPlayer.mediaItemCount <= 0) {
                        player?.let {
                            val mediaItem = MediaItem.Builder()
                            mediaItem.setUri(Uri.parse(videoUrl))
                            it.setMediaItem(mediaItem.build())
                        }
                        player?.prepare()
                    }
                }
            }
        }
        // The fetch result reaches the player only through the uiState collection launched above.
        viewModel.fetchAnimeVideoIfNeeded()
    }

    fun requireBinding(): VideoResultBinding {
        // Throws IllegalArgumentException outside the window from onCreateView to onDestroyView.
        return requireNotNull(binding)
    }

    private inner class ExoPlayerListener : Player.Listener {

        /**
         * Errors are only logged, and thumbnail visibility is not changed here.
         */
        override fun onPlayerError(error: PlaybackException) {
            AppLogger.logError(error)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                // The controls are hidden 500 ms after playback starts, in a coroutine tied to the
                // view lifecycle.
                this@VideoResultFragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(500L)
                    (requireBinding().playerView as PlayerView).hideController()
                }
                // The thumbnail background is not restored when playback later stops.
                requireBinding().thumbnailBackground.visibility = View.GONE
            } else {
                // Pausing or stopping brings the controls back.
                val playerView = requireBinding().playerView as PlayerView
                playerView.showController()
            }
        }
    }

}
