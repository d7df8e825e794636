/*
 * Plays the anime video result, tying an ExoPlayer to the fragment's start and stop. onStart
 * builds and attaches one, restoring the saved window, position and play-when-ready flag, and
 * onStop saves those and releases it. The view model is shared with the activity. A listener logs
 * errors, hides the thumbnail and controls once playback runs, and shows the controls when it
 * stops.
 */
package app.anime.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.databinding.VideoResultBinding
import app.log.AppLogger
import app.ui.launchAndRepeatOnLifecycleStarted
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R

class AnimeVideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {

    private var savedWindowIndex: Int = 0
    internal val viewModel by activityViewModel<AnimeImageResultViewModel>()
    private var savedPosition: Long = 0
    private var _binding: VideoResultBinding? = null
    internal var player: ExoPlayer? = null
    private var playWhenReady = true

    /**
     * Throws outside the span from onCreateView to onDestroyView, while no binding is held.
     */
    val binding: VideoResultBinding
        get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also { view ->
            view?.let { _binding = VideoResultBinding.bind(view) }
        }
    }

    override fun onDestroyView() = super.onDestroyView().also { _binding = null }

    override fun onPause() = super.onPause().also { player?.pause() }

    override fun onResume() = super.onResume().also { player?.play() }

    override fun onStart() {
        super.onStart()
        binding.playerView.apply {
            setControllerAutoShow(false)
            val exoPlayer = ExoPlayer.Builder(requireContext()).build()
            // Attaches the new player to the view
            player = exoPlayer
            exoPlayer.apply {
                // Qualified because inside this apply a bare playWhenReady means the player's own
                // property.
                setPlayWhenReady(this@AnimeVideoResultFragment.playWhenReady)
                // Restores the point saved in onStop. On the first start both values are zero, so
                // playback begins at the start.
                seekTo(savedWindowIndex, savedPosition)
                addListener(PlayerStateListener())
            }
            // Sets the fragment field, because the bare player above, inside the view's apply,
            // meant the view's property.
            this@AnimeVideoResultFragment.player = exoPlayer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchAndRepeatOnLifecycleStarted(this, ResultViewCreatedCoroutine(this))
        viewModel.start()
    }

    override fun onStop() {
        super.onStop()
        // Keeps the playback state so playback resumes where it stopped
        player?.let {
            savedPosition = it.currentPosition
            savedWindowIndex = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            // State is read before release, and the field is cleared next so later onPause and
            // onResume calls skip the released player.
            it.release()
        }
        player = null
    }

    inner class PlayerStateListener : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            AppLogger.log(error)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            when (isPlaying) {
                true -> {
                    // Hides the controls half a second after playback starts, running only while
                    // the view lifecycle is started.
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        delay(500)
                        binding.playerView.hideController()
                    }
                    binding.thumbnailBackground.visibility = View.GONE
                }
                else -> binding.playerView.showController()
            }
        }
    }
}
