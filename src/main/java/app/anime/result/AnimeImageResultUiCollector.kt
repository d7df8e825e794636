/*
 * Renders the image result screen from the shared view model's state. Each emission picks the
 * image to show and sets the compare, undo and redo buttons, and collectLatest drops any
 * unfinished handling of an older state.
 */
package app.anime.result

import android.view.View
import kotlinx.coroutines.flow.collectLatest

class AnimeImageResultUiCollector(
    private val fragment: AnimeImageResultFragment
) {

    suspend fun collect() {
        fragment.apply {
            viewModel.uiState.collectLatest { (history, display, original) ->
                val current = display?.result ?: ""
                if (current.isNotEmpty()) {
                    showResultImage(current)
                    binding.btnCompare.visibility = View.VISIBLE
                } else {
                    showResultImage(original)
                    binding.btnCompare.visibility = View.GONE
                }
                // A history of one entry or none hides both buttons. With three entries and
                // display at index 2, undo is enabled and redo is disabled.
                val isHistoryEmpty = history.size <= 1
                binding.btnUndo.apply {
                    binding.btnUndo.visibility =
                        if (isHistoryEmpty) View.GONE else View.VISIBLE
                    isEnabled = history.indexOf(display) > 0
                }
                binding.btnRedo.apply {
                    binding.btnRedo.visibility =
                        if (isHistoryEmpty) View.GONE else View.VISIBLE
                    isEnabled = history.indexOf(display) < history.size - 1
                }
            }
        }
    }
}
