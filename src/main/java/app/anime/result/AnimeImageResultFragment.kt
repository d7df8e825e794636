package app.anime.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.ClickDispatcher
import app.ui.launchAndRepeatOnLifecycleStarted
import coil.load
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.FragmentAnimeImageResultBinding
import java.io.File
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Image tab of the anime result: the shown result, compare (hold to see the original), undo and
 * redo over the results made so far.
 */
class AnimeImageResultFragment : Fragment(R.layout.fragment_anime_image_result) {

    companion object {
        // Read by the Java click dispatcher; it carries no meaning.
        const val DEFAULT_FLAG = 0
    }

    /** The view model's lazy, read as a field by the Java click dispatcher. */
    @JvmField
    val viewModelLazy: Lazy<AnimeImageResultViewModel> = activityViewModel()

    internal val viewModel by viewModelLazy

    private var _binding: FragmentAnimeImageResultBinding? = null

    val binding: FragmentAnimeImageResultBinding
        get() = requireNotNull(_binding)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAnimeImageResultBinding.bind(view)
        binding.btnUndo.setOnClickListener(ClickDispatcher(this, 2))
        binding.btnRedo.setOnClickListener { viewModel.redo() }
        binding.btnCompare.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> showResultImage(viewModel.uiState.value.original)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    showResultImage(viewModel.uiState.value.display?.result ?: viewModel.uiState.value.original)
            }
            true
        }
        launchAndRepeatOnLifecycleStarted(viewLifecycleOwner) {
            AnimeImageResultUiCollector(this@AnimeImageResultFragment).collect()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun showResultImage(path: String) {
        if (path.isEmpty()) {
            binding.imgResult.setImageDrawable(null)
        } else {
            binding.imgResult.load(File(path))
        }
    }
}
