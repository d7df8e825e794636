package editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.model.SavedImage
import app.photoeditor.coroutines.EditorStateChange
import app.photoeditor.coroutines.EditorViewModelInitCoroutine
import app.ui.ParamsStack
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.photoeditor.EditorState
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import editortools.EditorTools
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import api.TransactionRecordService
import storage.ImageSaver
import tools.isWithAdjustColor
import util.BitmapHandler

/**
 * State of the photo editor: the current tool and image file, the undo/redo history of
 * EditorStates, and the sticker catalogue. Crop is shown without entering history; applying it
 * records the cropped file for the tool that was open before.
 */
class EditorViewModel(
    private val appContext: Context,
    call: TransactionRecordService,
    override val bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(appContext, call, bitmapHandler, subscriptionRepository) {

    var originImageUri: Uri? = null
    var fileUri: Uri? = null
        private set

    var tool: EditorTool = EditorTool.FILTER
        private set

    // The tool to return to when the full-screen crop tool is closed or applied.
    private var lastTool: EditorTool = EditorTool.FILTER

    @JvmField
    val history = ParamsStack<EditorState>()
    val savedStates: MutableSet<EditorState> = mutableSetOf()

    val editorState = MutableStateFlow<EditorStateChange?>(null)
    val undoRedoState = MutableStateFlow(UndoRedoState(0, 0))

    private val applyToolEvents = MutableSharedFlow<EditorTool>(extraBufferCapacity = 1)
    val applyToolFlow: SharedFlow<EditorTool> = applyToolEvents.asSharedFlow()

    private val savedImageEvents = MutableSharedFlow<SavedImage>(extraBufferCapacity = 1)
    val savedImageFlow: SharedFlow<SavedImage> = savedImageEvents.asSharedFlow()

    val bitmapScaler = BitmapScaler()
    val imageSaver = ImageSaver(appContext)

    var stickerTabs: List<StickerTab> = emptyList()
        private set
    var stickerJob: Job? = null
        private set

    private var bitmapUri: Uri? = null
    private var bitmap: Bitmap? = null

    // The full-size bitmap of the current file, decoded once per file.
    val originalBitmap: Bitmap?
        get() {
            val uri = fileUri ?: return null
            if (uri != bitmapUri || bitmap == null) {
                bitmap = appContext.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                bitmapUri = uri
            }
            return bitmap
        }

    // The renderer's name for originalBitmap.
    val sourceBitmap: Bitmap?
        get() = originalBitmap

    // The change of the current entry, carried over when switching between filter and adjust.
    val filterChange: EditorChange?
        get() = history.current()?.change

    // The latest change of kind T made with filter or adjust to the current file, looked for from
    // the current entry back, so each of the two tools also shows the other's (after an undo too).
    inline fun <reified T : EditorChange> colorChange(): T? {
        for (state in history.backStack.asReversed()) {
            if (state.uri != fileUri || !state.tool.isWithAdjustColor) return null
            if (state.change is T) return state.change
        }
        return null
    }

    init {
        stickerJob = viewModelScope.launch { EditorViewModelInitCoroutine(this@EditorViewModel).run() }
    }

    // Loads the sticker catalogue shipped in assets/stickers/catalogue.json.
    suspend fun initialize() {
        stickerTabs = withContext(Dispatchers.IO) {
            try {
                val json = appContext.assets.open(STICKER_CATALOGUE).bufferedReader().use { it.readText() }
                val tabs = JSONObject(json).getJSONArray("tabs")
                (0 until tabs.length()).map { i ->
                    val tab = tabs.getJSONObject(i)
                    val stickers = tab.getJSONArray("stickers")
                    StickerTab((0 until stickers.length()).map { StickerItem(stickers.getString(it)) }, 0, tab.getString("icon"))
                }
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    fun pushState(state: EditorState, shouldRender: Boolean) {
        history.backStack.push(state)
        history.forwardStack.clear()
        setCurrent(state)
        editorState.value = EditorStateChange(shouldRender, state)
        updateUndoRedo()
    }

    // Crop is shown over the current file but not recorded until it is applied.
    fun pushCropState(state: EditorState, shouldRender: Boolean) {
        setCurrent(state)
        editorState.value = EditorStateChange(shouldRender, state)
    }

    // Null leaves the full-screen tool and shows the tool and entry that were current before it.
    fun selectTool(selected: EditorTool?) {
        if (selected == null) {
            val current = history.current() ?: EditorState(lastTool, fileUri)
            applyState(current, false)
            return
        }
        val state = EditorState(selected, fileUri)
        if (EditorTools.isFullScreen(selected)) {
            pushCropState(state, true)
        } else {
            pushState(state, true)
        }
    }

    fun onApplyToolClick() {
        applyToolEvents.tryEmit(tool)
    }

    // Records the applied crop as a new file for the tool open before crop.
    fun setUri(uri: Uri?) {
        pushState(EditorState(lastTool, uri ?: fileUri), true)
    }

    fun hasHistory(states: List<EditorState>): Boolean = states.any { resolveState(it) != null }

    // An entry can be shown again only while its file is still there.
    fun resolveState(state: EditorState?): EditorState? {
        state ?: return null
        val uri = state.uri ?: return state
        if (uri.scheme == "file" && uri.path != null && !File(uri.path!!).exists()) {
            return null
        }
        return state
    }

    fun applyState(state: EditorState, isUndoOrRedo: Boolean) {
        setCurrent(state)
        editorState.value = EditorStateChange(true, state)
        if (isUndoOrRedo) {
            updateUndoRedo()
        }
    }

    // history, hasHistory and applyState under the names the click dispatchers use
    val stacks: ParamsStack<EditorState>
        get() = history

    fun canUndo(states: List<EditorState>): Boolean = hasHistory(states)

    fun hasEntries(states: List<EditorState>): Boolean = hasHistory(states)

    fun restoreState(state: EditorState, isUndoOrRedo: Boolean) = applyState(state, isUndoOrRedo)

    fun onUndoClick() {
        while (history.backStack.size > 1) {
            history.forwardStack.push(history.backStack.pop())
            val state = resolveState(history.backStack.peek())
            if (state != null) {
                applyState(state, true)
                break
            }
        }
        updateUndoRedo()
    }

    fun onRedoClick() {
        while (history.forwardStack.isNotEmpty()) {
            history.backStack.push(history.forwardStack.pop())
            val state = resolveState(history.backStack.peek())
            if (state != null) {
                applyState(state, true)
                break
            }
        }
        updateUndoRedo()
    }

    suspend fun saveToGallery(bitmap: Bitmap, appName: String) {
        val savedImage = withContext(Dispatchers.IO) {
            ImageSaver.saveToGallery(imageSaver, bitmap, appName)
        }
        history.current()?.let { savedStates.add(it) }
        savedImageEvents.emit(savedImage)
    }

    private fun setCurrent(state: EditorState) {
        tool = state.tool
        fileUri = state.uri
        if (!EditorTools.isFullScreen(state.tool)) {
            lastTool = state.tool
        }
    }

    private fun updateUndoRedo() {
        undoRedoState.value = UndoRedoState(history.backStack.size - 1, history.forwardStack.size)
    }

    data class UndoRedoState(val undoCount: Int, val redoCount: Int)

    companion object {
        const val STICKER_CATALOGUE = "stickers/catalogue.json"
    }
}
