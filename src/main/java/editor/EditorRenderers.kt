package editor

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import kotlinx.coroutines.CoroutineScope

/**
 * Puts the filter thumbnails into the filter menu as they are written.
 */
class FilterRenderer(private val activity: EditorActivity) : (Map<String, Uri>) -> Unit {
    override fun invoke(thumbnails: Map<String, Uri>) {
        activity.getEditorToolMenu().menuFilter.setThumbnails(thumbnails)
    }
}

/**
 * Applies a filter selected through the filter view model.
 */
class FilterEventRenderer(private val activity: EditorActivity) : (FilterItem?) -> Unit {
    override fun invoke(item: FilterItem?) {
        item?.let { activity.applyFilterItem(it) }
    }
}

/**
 * Refreshes the undo, redo and reset buttons when the history changes.
 */
class UndoRedoRenderer(private val activity: EditorActivity) : (EditorViewModel.UndoRedoState) -> Unit {
    override fun invoke(state: EditorViewModel.UndoRedoState) {
        activity.updateUndoRedoButtons()
    }
}

/**
 * Shows the original image while the preview button is held.
 */
class CanvasTouchListener(private val activity: EditorActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> activity.setImgOriginalVisible(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activity.setImgOriginalVisible(false)
        }
        return true
    }
}

/**
 * Moves the selected filter's strength with the filter slider.
 */
class SliderChangeListener(private val activity: EditorActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser) return
        val item = activity.getEditorToolMenu().menuFilter.filter ?: return
        item.applyValue(value)
        activity.getPhotoEditorView().setFilter(activity.withAdjusts(item.filter))
    }
}

/**
 * Records the filter strength in history when the slider is let go.
 */
class SliderTouchListener(private val activity: EditorActivity) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) = Unit

    override fun onStopTrackingTouch(slider: Slider) {
        val menuFilter = activity.getEditorToolMenu().menuFilter
        val item = menuFilter.filter ?: return
        val tab = menuFilter.selectedTab ?: return
        activity.pushEditorState(EditorChange.FilterChange(FilterMenuView.FilterState(tab.id, item.key, item.value)))
    }
}

/**
 * The save block run in the view model's scope: writes the edited bitmap to the gallery.
 */
@Suppress("FunctionName")
fun SaveImageCoroutine(viewModel: EditorViewModel, bitmap: Bitmap, appName: String): suspend CoroutineScope.() -> Unit = {
    viewModel.saveToGallery(bitmap, appName)
}
