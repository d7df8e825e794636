package app.restore

import a6.a_2
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.x_2
import androidx.media3.ui.PlayerView
import app.ui.launchAndRepeatOnLifecycleStarted
import com.google.android.gms.internal.ads.e_2
import databinding.VideoResultBinding
import e.f_2
import media.p0_2
import media.y_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import logging.AppLogger
import app.callbacks.l_2
import app.callbacks.m0_2
import app.callbacks.s_2
import ixvelio.app.remove.R
import w4.g_2

class VideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {

    /**
     * NONE skips locking, so viewModel must be read from one thread only.
     */
    private val viewModel: RestorationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        e_2.g(this, RestorationViewModel::class)
    }
    /**
     * These three values are captured in R when the player is released and reapplied in Q when it
     * is rebuilt.
     */
    private var resumeWindowIndex = 0
    private var resumePosition = 0L
    private var playWhenReady = true
    private var player: m0_2? = null
    private var binding: VideoResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // If super returns no view, binding stays null and requireBinding throws.
            if (it != null) binding = VideoResultBinding.bind(it)
        }
    }

    override fun I() {
        E = true
        // After this, requireBinding throws until onCreateView runs again.
        binding = null
    }

    override fun M() {
        E = true
        player?.pause()
    }

    override fun O() {
        E = true
        player?.g()
    }

    override fun Q() {
        E = true
        (requireBinding().playerView as PlayerView).setControllerAutoShow(false)

        // Builds the player; a builder may only be used once.
        val builder = s_2(c0())
        a_2.j(!builder.t)
        builder.t = true
        val player = m0_2(builder)
        (requireBinding().playerView as PlayerView).setPlayer(player)
        // Restores the play state and position captured in R.
        player.o0(playWhenReady)
        player.j(resumeWindowIndex, resumePosition)
        player.l.a(ExoPlayerListener())
        this.player = player
    }

    override fun R() {
        E = true
        player?.run {
            // These are read before k0() runs.
            resumePosition = currentPosition
            resumeWindowIndex = F()
            playWhenReady = k()
            k0()
        }
        // While player is null, the collector in S sets no media.
        player = null
    }

    override fun S(view: View) {
        launchAndRepeatOnLifecycleStarted {
            viewModel.uiState.collectLatest { model ->
                (requireBinding().thumbnail as ImageView).apply {
                    // A null URL is passed to the loader as an empty string.
                    val imageUrl = model.originalImageUrl ?: ""
                    val imageLoader = f_2.d(context)
                    val request = g_2.a_2(context)
                    request.c = imageUrl
                    request.b(this)
                    imageLoader.c(request.a())
                    // The thumbnail stays visible while there is no playable video.
                    visibility = if (model.error != null || model.videoUrl.isEmpty()) View.VISIBLE else View.GONE
                }
                val videoUrl = model.videoUrl
                if (videoUrl.isNotEmpty()) {
                    val currentPlayer = player
                    // With no player, the block below does nothing. Media is set only when M().o()
                    // is zero or less.
                    if (currentPlayer == null || currentPlayer.M().o() <= 0) {
                        player?.let {
                            val mediaItem = y_2.a_2()
                            mediaItem.b = Uri.parse(videoUrl)
                            it.Y(mediaItem.a())
                        }
                        player?.f()
                    }
                }
            }
        }
        // This is called once per S, not on each lifecycle restart.
        viewModel.fetchAnimeVideoIfNeeded()
    }

    fun requireBinding(): VideoResultBinding {
        // Throws IllegalArgumentException before onCreateView or after I.
        return requireNotNull(binding)
    }

    private inner class ExoPlayerListener : p0_2.c_2 {

        override fun f0(error: l_2) {
            AppLogger.logError(error)
        }

        override fun l0(isPlaying: Boolean) {
            if (isPlaying) {
                x_2.d(this@VideoResultFragment.z()).h {
                    delay(500L)
                    (requireBinding().playerView as PlayerView).l?.g()
                }
                // Hidden at once, while the call above waits 500 ms.
                requireBinding().thumbnailBackground.visibility = View.GONE
            } else {
                val playerView = requireBinding().playerView as PlayerView
                playerView.f(playerView.e())
            }
        }
    }

}
