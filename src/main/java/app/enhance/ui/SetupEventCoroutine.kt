/*
 * Binds the enhance screen's views to its view model while the activity is at least started. Five
 * child coroutines each collect one flow: the before image, the UI state, the slider result, the
 * placeholder and the selectable flag. Each feeds the snap pad, the face controller or the option
 * views. repeatOnLifecycle cancels them all when the activity stops and relaunches them on the
 * next start, so execute suspends until the activity is destroyed.
 */
package app.enhance.ui

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class SetupEventCoroutine(private val activity: EnhanceImageActivity) {
    suspend fun execute() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Null paths are skipped, so the before image is never cleared by this collector.
                activity.viewModel.beforeImageFlow.collect { path ->
                    path?.also { activity.binding.vSnapPad.setBeforeImage(path) }
                }
            }

            launch {
                // Every emission rebuilds the face list, then restyles the option views from the
                // new selected index.
                activity.viewModel.uiStateFlow.collect { state ->
                    activity.faceController.setAdditionalFaces(state.faces)
                    activity.faceController.requestModelBuild()

                    // Each option view is reset to the ink600 colour before the index check.
                    activity.optionViews.forEach { view -> view.setTextColor(ContextCompat.getColor(activity, R.color.ink600)) }

                    with(state.selectedIndex) {
                        // An index of 0 leaves visibility, titles and click listeners untouched.
                        if (this != 0) {
                            // Option views from this index on are hidden
                            if (this < activity.optionViews.size) {
                                for (i in this until activity.optionViews.size) {
                                    val optionView = activity.optionViews[i]
                                    optionView.isVisible = false
                                    // Titles are one-based: with 4 views and index 2, views 2 and
                                    // 3 are hidden and titled with 3 and 4.
                                    optionView.setText(
                                        activity.getString(
                                            R.string.editor_enhance_option_title,
                                            i + 1
                                        )
                                    )
                                }
                            }
                            // Every option view, hidden or not, gets a listener carrying its own
                            // index.
                            activity.optionViews.onEachIndexed { index, view ->
                                view.setOnClickListener(ModelClickListener(activity, index))
                            }
                        }
                    }
                }
            }

            launch {
                activity.viewModel.sliderImageFlow.collect { path ->
                    path?.let {
                        activity.binding.vSnapPad.apply {
                            // The action button is enabled only when a non-null after image
                            // arrives.
                            activity.binding.actionButton.isEnabled = true
                            setAfterImage(path, true)
                        }
                    }
                }
            }

            launch {
                activity.viewModel.placeholderFlow.collect { path ->
                    path?.also {
                        activity.binding.vSnapPad.setPlaceholder(path)

                        // The same placeholder path also becomes the face controller's original
                        // image before the rebuild.
                        activity.faceController.setOriginalImage(path)
                        activity.faceController.requestModelBuild()
                    }
                }
            }

            launch {
                activity.viewModel.selectableFlow.collect { selectable ->
                    activity.faceController.setSelectable(selectable.not())
                    activity.binding.actionButton.isEnabled = selectable.not()
                }
            }
        }
    }
}
