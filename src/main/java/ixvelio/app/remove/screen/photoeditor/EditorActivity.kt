/*
 * Runs a photo editor screen. It loads an image from the launch intent or from the bitmap
 * handler's processing file, builds the crop, filter, adjust, sticker and text menus, and routes
 * each menu callback either straight into the photo editor view or into the view model's history
 * as an EditorState. The view model's flows are collected in onCreate and drawn by renderer
 * objects, which call back into public methods here such as applyFilterItem, setEditorBitmap and
 * updateUndoRedoButtons. Switching tools first writes pending edits to a file through getShareUri,
 * then clears the editor with resetEditor before pushing the new state. Saving captures the edited
 * bitmap and hands it to SaveImageCoroutine, and back navigation asks for confirmation unless the
 * current history state is one recorded as saved.
 */
package ixvelio.app.remove.screen.photoeditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import app.photoeditor.coroutines.LoadStickerMenuCoroutine
import androidx.activity.result.contract.ActivityResultContracts
import editortools.EditorTools
import androidx.core.view.marginStart
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.photoeditor.coroutines.CropNavigationUriCoroutine
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.w0_2

import adjust.hasAdjustChanges

import analytics.Analytics

import app.base.BaseActivity
import app.click.ActionClickListener
import app.click.ConfirmClickListener

import texttab.TextTabs
import com.bumptech.glide.Glide

import app.dialog.TierSelectionDialogFragment

import editor.CanvasTouchListener
import editor.EditorChange
import app.photoeditor.coroutines.EditorStateRenderer
import editor.EditorViewModel
import editor.FilterDefaults
import editor.FilterEventRenderer
import editor.FilterRenderer
import editor.SaveImageCoroutine
import app.photoeditor.coroutines.ShowSavingAdsCoroutine
import editor.SliderChangeListener
import editor.SliderTouchListener
import editor.UndoRedoRenderer

import flowext.collectWithLifecycle

import graphic.ImageGraphic
import graphic.TextGraphic
import graphic.TextStyle

import imagefilter.BrightnessFilter
import imagefilter.CompositeFilter
import imagefilter.ContrastFilter
import imagefilter.ImageFilter
import imagefilter.SaturationFilter
import imagefilter.SharpnessFilter
import imagefilter.VignetteFilter
import imagefilter.WarmthFilter

import injection.resolveViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import logging.Logger
import timber.log.Timber

import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ActivityEditorBinding
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustItem
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuView
import ixvelio.app.remove.screen.photoeditor.crop.CropOption
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.photoeditor.stickers.pager.BitmapRequestListener
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView
import ixvelio.app.remove.screen.photoeditor.text.input.TextEditorDialogFragment
import ixvelio.app.remove.screen.photoeditor.view.EditorGraphicView
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

import tools.isNoneTool
import tools.isWithAdjustColor

import java.io.File

/**
 * Implements every menu, graphic, dialog and navigation listener itself, so each view can be given
 * this activity as its callback target.
 */
class EditorActivity :
    BaseActivity(),
    AdjustMenuView.AdjustListener,
    FilterMenuView.FilterListener,
    CropMenuView.CropListener,
    StickerMenuView.StickerListener,
    TextMenuView.TextListener,
    EditorGraphicView.Listener,
    TierSelectionDialogFragment.SelectionListener,
    EditorMainBottomNavigationView.Listener {

    /**
     * Resolved on first access and guarded by a lock, so concurrent first reads get one instance.
     * It overrides the base activity's view model.
     */
    override val viewModel: EditorViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, EditorViewModel::class, null)
    }
    /**
     * Supplies the thumbnail and selected-filter flows. Its generateThumbnailsJob is awaited
     * before a filter is put on the image.
     */
    private val filterViewModel: FilterViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, FilterViewModel::class, null)
    }
    /**
     * Inflated on first read, which is setContentView in onCreate. The lazy uses no locking, so it
     * must only be read from the main thread.
     */
    val binding: ActivityEditorBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditorBinding.inflate(layoutInflater)
    }

    /**
     * Registered in a field initializer, because the Activity Result API requires registration
     * before the activity starts. The premium screen is opened through it, and only a RESULT_OK
     * return continues into saving.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result -> if (result.resultCode == RESULT_OK) saveImageToGallery() }
    )

    /**
     * The latest coroutine that waits for thumbnails and then sets a filter. Each new request
     * cancels the one before, so a slow older job cannot overwrite a newer filter.
     */
    private var thumbnailJob: Job? = null

    private var editorState: EditorState? = null

    // The state last drawn by EditorStateRenderer.
    internal var previousState: EditorState? = null

    /**
     * initData must run before initImgOriginal, because it sets the originImageUri that
     * initImgOriginal shows. The flows are collected only after the menus exist, and
     * collectWithLifecycle ties each collector to this activity's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Logged once per creation, which includes recreation after a configuration change.
        Analytics.get().tracker.logEvent(null, "LOCAL_EDITOR_LAUNCH", Bundle(), false)

        initData()
        initToolbar()
        initImgOriginal()
        initBottomLayout()
        initToolMenu()
        initSliderAdjust()

        // Each renderer receives this activity and draws its flow's values through the public
        // methods below.
        collectWithLifecycle(filterViewModel.thumbnails, this, FilterRenderer(this))
        collectWithLifecycle(filterViewModel.selectedFilter.asStateFlow(), this, FilterEventRenderer(this))
        collectWithLifecycle(viewModel.undoRedoState.asStateFlow(), this, UndoRedoRenderer(this))
        collectWithLifecycle(viewModel.editorState.asStateFlow(), this, EditorStateRenderer(this))
        // Every emission of applyToolFlow starts a CropNavigationUriCoroutine in lifecycleScope,
        // so that work is cancelled when the activity is destroyed.
        collectWithLifecycle(viewModel.applyToolFlow, this) {
            lifecycleScope.launch { CropNavigationUriCoroutine(this@EditorActivity).run() }
        }
        // Each emitted saved image opens the saved-image dialog. Both extra arguments are passed
        // as null.
        collectWithLifecycle(viewModel.savedImageFlow, this) { showSavedImageDialog(it, null, null) }
        // The sticker menu is filled asynchronously and does not block the rest of onCreate.
        lifecycleScope.launch { LoadStickerMenuCoroutine(this@EditorActivity).run() }
    }

    /**
     * Stops any filter application still waiting on thumbnails.
     */
    override fun onDestroy() {
        super.onDestroy()

        thumbnailJob?.cancel()
    }

    override fun onBackPressed() {
        // While a tool flagged by isNoneTool is active, back clears the tool selection instead of
        // leaving the screen. Like Close, it resets the cropper.
        if (viewModel.tool.isNoneTool) {
            getPhotoEditorView().resetCrop()
            viewModel.selectTool(null)
            return
        }

        // The current state is in savedStates only if nothing has changed since the last recorded
        // save. Right after launch, initData has added the first state, so back exits at once with
        // no dialog.
        if (viewModel.history.current() in viewModel.savedStates) {
            finish()
            Analytics.get().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_BACK", Bundle(), false)
            return
        }

        // With unsaved edits the user must confirm. Confirming finishes the screen and logs the
        // lost-edits event, while cancelling leaves everything as it was.
        val message = getString(R.string.popup_back_body)
        showConfirmDialog(
            message = message,
            onConfirm = {
                finish()
                Analytics.get().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_CONFIRM_BACK_WITH_LOST", Bundle(), false)
            },
            onCancel = {}
        )
        // The back event is logged as soon as the dialog is shown, whatever the user answers
        // later.
        Analytics.get().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_BACK", Bundle(), false)
    }

    private fun initToolbar() {
        binding.toolbar.apply {
            // The toolbar arrow calls onBackPressed, so it follows the same tool-clearing and
            // confirmation rules as the system back key.
            back.setOnClickListener {
                onBackPressed()
            }
            // Revert asks first (ActionClickListener 6); save goes through the pro check and the
            // tier dialog (ConfirmClickListener 7), whose free choice runs the rewarded ad.
            imgReload.setOnClickListener(ActionClickListener(this@EditorActivity, 6))
            tvSave.setOnClickListener(ConfirmClickListener(this@EditorActivity, 7))
        }

        // Graphic additions and moves in the editor view are reported to onGraphicsChanged, which
        // records them in history.
        getPhotoEditorView().setGraphicListener(this)

        binding.btnPreview.setOnTouchListener(CanvasTouchListener(this))

        // Undo and redo are handled entirely by the view model. The button enabled states are
        // refreshed separately by updateUndoRedoButtons.
        binding.btnUndo.setOnClickListener { viewModel.onUndoClick() }
        binding.btnRedo.setOnClickListener { viewModel.onRedoClick() }
    }

    /**
     * The image comes from the intent's data URI when one is present. Otherwise a file URI is
     * built from the bitmap handler's processing file path.
     */
    private fun initData() {
        viewModel.originImageUri = intent.data
            ?: Uri.fromFile(File(viewModel.bitmapHandler.getProcessingBitmapFilePath()))

        val state = EditorState(
            tool = viewModel.tool,
            uri = viewModel.originImageUri
        )
        // States for the CROP tool go through pushCropState and all other tools through pushState.
        // onBottomNavigationItemClick makes the same split.
        if (state.tool != EditorTool.CROP) {
            viewModel.pushState(state, true)
        } else {
            viewModel.pushCropState(state, true)
        }

        // The first state is marked as saved, so leaving before any edit needs no confirmation. If
        // the history has no current state, nothing is marked.
        viewModel.history.current()?.let {
            viewModel.savedStates.add(it)
        }
    }

    private fun initSliderAdjust() {
        binding.sliderFilter.addOnChangeListener(SliderChangeListener(this))
        binding.sliderFilter.addOnSliderTouchListener(SliderTouchListener(this))
    }

    private fun initImgOriginal() {
        binding.imgOriginal.setImageURI(viewModel.originImageUri)
    }

    private fun initBottomLayout() {
        binding.mainBottomNavigation.apply {
            // Sets the spacing between items and fixes the tool order: filter, crop, adjust,
            // stickers, text.
            itemSpacingDp = 16
            setTools(
                listOf(
                    EditorTool.FILTER,
                    EditorTool.CROP,
                    EditorTool.ADJUST,
                    EditorTool.STICKERS,
                    EditorTool.TEXT
                )
            )
            // Taps on the bottom navigation arrive at onBottomNavigationItemClick.
            listener = this@EditorActivity
        }

        binding.cropNavigation.apply {
            // Close drops the active tool without applying it.
            onCloseClickListener = {
                // Unturned and unflipped again, the next crop starts from the image as it is.
                getPhotoEditorView().resetCrop()
                viewModel.selectTool(null)
            }
            // Apply only notifies the view model. Its applyToolFlow, collected in onCreate, is
            // what starts CropNavigationUriCoroutine.
            onApplyClickListener = {
                viewModel.onApplyToolClick()
            }
        }
    }

    override fun onBottomNavigationItemClick(tool: EditorTool) {
        val oldTool = viewModel.tool
        // Tapping the tool that is already active does nothing and logs no event.
        if (tool == viewModel.tool) {
            return
        }

        val isNone = tool.isNoneTool
        lifecycleScope.launch {
            // The operator && binds tighter than ||, so the test reads isNone || (old && new). The
            // file is kept as it is when the new tool is flagged by isNoneTool, or when both tools
            // are isWithAdjustColor. In every other case pending edits are written out first and
            // the editor is cleared.
            val uri = if (isNone || oldTool.isWithAdjustColor && tool.isWithAdjustColor) {
                viewModel.fileUri
            } else {
                // getShareUri must run before resetEditor, because the capture reads the filter
                // and graphics that resetEditor removes. If nothing was saved, the current fileUri
                // is used.
                val shareUri = getShareUri()
                resetEditor()
                shareUri ?: viewModel.fileUri
            }

            // The filter change is carried into the new state only between two isWithAdjustColor
            // tools. For example, moving between two such tools keeps both the file and
            // filterChange, while any other switch starts with no change.
            val change = if (oldTool.isWithAdjustColor && tool.isWithAdjustColor) {
                viewModel.filterChange
            } else {
                null
            }
            val state = EditorState(
                tool = tool,
                uri = uri,
                change = change
            )
            if (state.tool != EditorTool.CROP) {
                viewModel.pushState(state, true)
            } else {
                viewModel.pushCropState(state, true)
            }
        }

        // The tool event is logged right away, outside the launched coroutine, so it does not wait
        // for the file to be saved.
        val toolId = tool.id
        val bundle = Bundle()
        bundle.putAll(w0_2.a("editor_tool" to toolId))
        Analytics.get().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_EDITOR_TOOL", bundle, false)
    }

    private fun initToolMenu() {

        // Each menu reports back to this activity before it is filled with content.
        getEditorToolMenu().apply {
            menuCrop.setCropListener(this@EditorActivity)
            menuFilter.setFilterListener(this@EditorActivity)
            menuAdjust.setAdjustListener(this@EditorActivity)
            menuSticker.setStickerListener(this@EditorActivity)
            menuText.setTextListener(this@EditorActivity)

            // Set Crop Menu
            menuCrop.setCropOptions(
                listOf(
                    CropOption.RotateOption,
                    CropOption.FlipOption,
                    CropOption.FullImageOption,
                    CropOption.FreeAspectOption,

                    CropOption.CustomRatioOption(
                        title = "1:1",
                        icon = R.drawable.ic_ratio_1_1,
                        aspectX = 1,
                        aspectY = 1
                    ),
                    CropOption.CustomRatioOption(
                        title = "2:3",
                        icon = R.drawable.ic_ratio_2_3,
                        aspectX = 2,
                        aspectY = 3
                    ),
                    CropOption.CustomRatioOption(
                        title = "3:4",
                        icon = R.drawable.ic_ratio_3_4,
                        aspectX = 3,
                        aspectY = 4
                    ),
                    CropOption.CustomRatioOption(
                        title = "16:9",
                        icon = R.drawable.ic_ratio_16_9,
                        aspectX = 16,
                        aspectY = 9
                    ),
                    CropOption.CustomRatioOption(
                        title = "9:16",
                        icon = R.drawable.ic_ratio_9_16,
                        aspectX = 9,
                        aspectY = 16
                    ),
                    CropOption.SquareOption,
                    CropOption.Ratio9x16Option,
                    CropOption.Ratio4x5Option
                )
            )

            // Set Text
            menuText.setTextMenu(TextMenuView.TextMenu(TextTabs.ALL))

            // Set Filter
            val noneFilter = FilterDefaults.noneFilter
            // Every tab list starts with the shared noneFilter, so the filter can be removed from
            // any tab.
            val trendyFilters = listOf(
                noneFilter,
                FilterItem("Brightness", R.string.editor_tool_filter_brightness, 9, 60.0f),
                FilterItem("Contrast", R.string.editor_tool_filter_contrast, 3, 69.0f),
                FilterItem("Saturation", R.string.editor_tool_filter_saturation, 5, 69.0f),
                FilterItem("Vignette", R.string.editor_tool_filter_vignette, 19, 69.0f),
                FilterItem("Haze", R.string.editor_tool_filter_haze, 2, 69.0f),
                FilterItem("Gamma", R.string.editor_tool_filter_gamma, 4, 69.0f),
                FilterItem("Gray Scale", R.string.editor_tool_filter_grayscale, 7, 69.0f),
                FilterItem("Hue", R.string.editor_tool_filter_hue, 8, 69.0f),
                FilterItem("Balance", R.string.editor_tool_filter_white_balance, 18, 69.0f),
                FilterItem("Pixelation", R.string.editor_tool_filter_pixelation, 11, 20.0f),
                FilterItem("Sharpen", R.string.editor_tool_filter_sharpen, 13, 69.0f),
                FilterItem("Highlight", R.string.editor_tool_filter_highlight_shadow, 26, 69.0f),
                FilterItem("Zoom Blur", R.string.editor_tool_filter_zoom_blue, 29, 69.0f),
                FilterItem("Kuwahara", R.string.editor_tool_filter_kuwahara, 37, 69.0f),
                FilterItem("Mono", R.string.editor_tool_filter_monochrome, 16, 69.0f),
                FilterItem("Dilation", R.string.editor_tool_filter_dilation, 38, 69.0f),
                FilterItem("Dilation 2", R.string.editor_tool_filter_rgb_dilation, 39, 69.0f),
                FilterItem("Gaussian", R.string.editor_tool_filter_gaussian, 41, 69.0f),
                FilterItem("Bulge", R.string.editor_tool_filter_bulge_distortion, 44, 69.0f),
                FilterItem("Box Blur", R.string.editor_tool_filter_box_blur, 52, 69.0f),
                FilterItem("Balance 2", R.string.editor_tool_filter_color_balance, 51, 69.0f),
                FilterItem("Posterize", R.string.editor_tool_filter_posterize, 25, 69.0f)
            )
            val sceneFilters = listOf(
                noneFilter,
                FilterItem("Solarize", R.string.editor_tool_filter_solarize, 27, 69.0f),
                FilterItem("Toon", R.string.editor_tool_filter_toon, 35, 20.0f),
                FilterItem("Smooth", R.string.editor_tool_filter_smooth_toon, 36, 69.0f),
                FilterItem("Sketch", R.string.editor_tool_filter_sketch, 21, 69.0f),
                FilterItem("Emboss", R.string.editor_tool_filter_emboss, 24, 69.0f),
                FilterItem("Laplacian", R.string.editor_tool_filter_laplacian, 32, 69.0f),
                FilterItem("Lumniance", R.string.editor_tool_filter_luminance, 50, 69.0f),
                FilterItem("Sobel Edge", R.string.editor_tool_filter_sobel, 14, 69.0f),
                FilterItem("Group", R.string.editor_tool_filter_group, 1, 69.0f)
            )
            val classicFilters = listOf(
                noneFilter,
                FilterItem("Exposure", R.string.editor_tool_filter_exposure, 6, 60.0f),
                FilterItem("Luminance", R.string.editor_tool_filter_luminance, 20, 69.0f),
                FilterItem("Transform", R.string.editor_tool_filter_transform2D, 28, 95.0f),
                FilterItem("Swirl", R.string.editor_tool_filter_swirl, 31, 15.0f),
                FilterItem("Bilateral", R.string.editor_tool_filter_bilateral, 42, 15.0f),
                FilterItem("Invert", R.string.editor_tool_filter_invert, 10, 69.0f),
                FilterItem("Glass", R.string.editor_tool_filter_glass_sphere, 33, 69.0f),
                FilterItem("False Color", R.string.editor_tool_filter_false_color, 34, 69.0f)
            )
            val retroFilters = listOf(
                noneFilter,
                FilterItem("Cross Hatch", R.string.editor_tool_filter_crosshatch, 40, 69.0f),
                FilterItem("Cga Color", R.string.editor_tool_filter_cga_color, 43, 69.0f),
                FilterItem("Sup", R.string.editor_tool_filter_non_maximum_sup, 45, 69.0f),
                FilterItem("Sphere", R.string.editor_tool_filter_sphere_ref, 46, 69.0f),
                FilterItem("Weak Pixel", R.string.editor_tool_filter_weak_pixel, 47, 69.0f),
                FilterItem("RGB", R.string.editor_tool_filter_rgb, 23, 69.0f),
                FilterItem("Haft Ton", R.string.editor_tool_filter_half_tone, 30, 69.0f)
            )
            // FilterDefaults.defaultTab comes first, ahead of the four tabs built here.
            menuFilter.setFilterMenu(
                FilterMenuView.FilterMenu(
                    listOf(
                        FilterDefaults.defaultTab,
                        FilterTab(trendyFilters, R.string.editor_tool_filter_tab_trendy, "Trendy"),
                        FilterTab(sceneFilters, R.string.editor_tool_filter_tab_scenes, "Scenes"),
                        FilterTab(classicFilters, R.string.editor_tool_filter_tab_classic, "Classic"),
                        FilterTab(retroFilters, R.string.editor_tool_filter_tab_retro, "Retro")
                    )
                )
            )

            // Set Adjust
            menuAdjust.setAdjusts(
                listOf(
                    AdjustItem(
                        "Brightness",
                        BrightnessFilter(),
                        R.string.editor_tool_adjustment_brightness,
                        R.drawable.ic_adjustment_brightness_32
                    ),
                    AdjustItem(
                        "Contrast",
                        ContrastFilter(1.0f),
                        R.string.editor_tool_adjustment_contrast,
                        R.drawable.ic_adjustment_contrast_32
                    ),
                    AdjustItem(
                        "Warmth",
                        WarmthFilter(),
                        R.string.editor_tool_adjustment_warmth,
                        R.drawable.ic_adjustment_warmth_32
                    ),
                    AdjustItem(
                        "Saturation",
                        SaturationFilter(),
                        R.string.editor_tool_adjustment_saturation,
                        R.drawable.ic_adjustment_saturation_32
                    ),
                    AdjustItem(
                        "Vignette",
                        VignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f), 1.0f, 1.0f),
                        R.string.editor_tool_adjustment_vignette,
                        R.drawable.ic_adjustment_vignette_32,
                        100.0f
                    ),
                    AdjustItem(
                        "Sharpness",
                        SharpnessFilter(),
                        R.string.editor_tool_adjustment_clarity,
                        R.drawable.ic_adjustment_clarity_32
                    )
                )
            )
        }
    }

    /**
     * The crop option is applied to the view at once and no history state is pushed. The crop is
     * only recorded when the tool is applied.
     */
    override fun onCropOptionSelected(cropItem: CropOption) {
        getPhotoEditorView().setCropOption(cropItem)
        val cropId = cropItem.id
        val bundle = Bundle()
        bundle.putAll(w0_2.a("crop_option" to cropId))
        Analytics.get().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_CROP_OPTION", bundle, false)
    }

    /**
     * When pushState is true, a FilterChange holding the tab id, the filter key and the item's
     * value is recorded through pushEditorState. The filter is applied to the image whether or not
     * a state is pushed.
     */
    override fun onFilterSelected(
        filterTab: FilterTab,
        filterItem: FilterItem,
        pushState: Boolean
    ) {
        val filterId = filterItem.key
        if (pushState) {
            pushEditorState(
                EditorChange.FilterChange(
                    state = FilterMenuView.FilterState(
                        tabId = filterTab.id,
                        filterId = filterId,
                        value = filterItem.value
                    )
                )
            )
        }
        applyFilterItem(filterItem)
        val bundle = Bundle()
        bundle.putAll(w0_2.a("filter_option" to filterId))
        Analytics.get().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_FILTER_OPTION", bundle, false)
    }

    override fun onAdjustItemsChanged(items: List<AdjustItem>) {
        // The filter picked in the filter tool comes first. With no adjust changes, it is shown
        // alone (or none) instead of an empty composite. Items without state are skipped.
        val picked = getEditorToolMenu().menuFilter.filter?.takeUnless { FilterDefaults.isNone(it) }?.filter
        if (hasAdjustChanges(items)) {
            val filters = items.mapNotNull { adjustItem ->
                adjustItem.state?.filter
            }
            // For example, with picked filter F and adjust items A and B that have state, the
            // image gets CompositeFilter([F, A, B]). With the none filter picked, it gets
            // CompositeFilter([A, B]).
            getPhotoEditorView().setFilter(CompositeFilter(listOfNotNull(picked) + filters))
        } else {
            getPhotoEditorView().setFilter(picked)
        }
    }

    /**
     * The history entry takes the whole adjust menu's adjustState, so it holds every slider's
     * state and not only adjustItem's.
     */
    override fun onAdjustValueChanged(adjustItem: AdjustItem) {
        pushEditorState(
            EditorChange.AdjustChange(
                state = getEditorToolMenu()
                    .binding
                    .menuAdjust
                    .adjustState
            )
        )
    }

    override fun onAdjustOptionSelected(adjustItem: AdjustItem) {
        val adjustId = adjustItem.id
        val bundle = Bundle()
        bundle.putAll(w0_2.a("adjust_option" to adjustId))
        Analytics.get().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_ADJUST_OPTION", bundle, false)
    }

    /**
     * Boundary changes made outside text editing are ignored, and no dialog opens.
     */
    override fun onTextBoundaryChanged(textGraphic: TextGraphic, isTextEditing: Boolean) {
        if (!isTextEditing) {
            return
        }
        val text = textGraphic.objectView
        // Size and colour are read from the view; the graphic's style gives the other parts.
        val style = textGraphic.textStyle
        // The id is the current time in milliseconds. The size is converted from pixels back to
        // scaled units, so 48 px at a scaledDensity of 2.0 gives 24.
        val textStyle = TextStyle(
            System.currentTimeMillis().toString(),
            text.textSize / resources.displayMetrics.scaledDensity,
            text.currentTextColor,
            style.backgroundColor, style.outlineColor, style.outlineWidth, style.shadowColor, style.fontId
        )
        val textEditor = TextEditorDialogFragment()
        textEditor.inputText = text.text.toString()
        textEditor.initialTextStyle = textStyle
        // On submit, the new text and style are written back to the same graphic and the style is
        // applied to its view. Nothing is pushed to history here.
        textEditor.onTextSubmit = { newText, newItem ->
            textGraphic.objectView.text = newText
            textGraphic.textStyle = newItem
            newItem.applyTo(textGraphic.objectView)
        }
        textEditor.show(supportFragmentManager, null)
    }

    /**
     * The sticker is fetched with Glide, and the graphic is only built in the bitmap callback. The
     * analytics event below is logged at tap time, before the image arrives.
     */
    override fun onStickerSelected(stickerSelection: StickerMenuView.StickerSelection) {
        val sticker = stickerSelection.item
        Glide.with(this)
            .asBitmap()
            .load(sticker.url)
            .into(BitmapRequestListener { resource: Bitmap ->
                val graphicView = getPhotoEditorView().graphicView
                val graphic = ImageGraphic(graphicView.context)
                val graphicSize = graphicView.graphicSize
                // The graphic starts as a square of graphicSize on each side, centred in the
                // graphic view.
                val params = FrameLayout.LayoutParams(graphicSize, graphicSize)
                params.gravity = Gravity.CENTER
                graphic.layoutParams = params
                graphic.id = View.generateViewId()
                // The graphic is added to the view before its bitmap is set, and the bitmap is
                // then applied to both the graphic and its image view.
                graphicView.addGraphic(graphic)
                graphic.bitmap = resource
                graphic.objectView.setImageBitmap(resource)
                // The scale maps the bitmap's width onto the box. For example, a 600 px wide
                // sticker in a 300 px box gets 0.5.
                graphic.setInitialBitmapScale(graphicSize.toFloat() / resource.width)

                val margin = graphic.objectView.marginStart
                // The outer container is the box plus its start margin on both sides. A margin of
                // 20 and a size of 300 give 340.
                val containerSize = margin * 2 + graphicSize

                // The outer graphic is fitted to the bitmap's aspect ratio inside the container,
                // keeping the margin. The inner image view is then fitted inside the bare box with
                // no margin.
                ImageGraphic.fitToRatio(
                    graphic,
                    resource.width.toFloat() / resource.height,
                    containerSize,
                    containerSize,
                    margin.toFloat()
                )
                ImageGraphic.fitToRatio(
                    graphic.objectView,
                    resource.width.toFloat() / resource.height,
                    graphicSize,
                    graphicSize,
                    0f
                )

                // Only the button states are refreshed. The graphic change itself reaches history
                // through onGraphicsChanged.
                updateUndoRedoButtons()
            })

        val stickerId = sticker.id
        val bundle = Bundle()
        bundle.putAll(w0_2.a("sticker_option" to stickerId))
        Analytics.get().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_STICKER_OPTION", bundle, false)
    }

    override fun onTextItem(textSelection: TextMenuView.TextItemEvent) {
        val photoEditorView = getPhotoEditorView()
        val textItem = textSelection.item

        val defaultText = photoEditorView.context.getString(R.string.editor_tool_text_input_sample_text)
        val graphicView = photoEditorView.graphicView
        val graphic = TextGraphic(graphicView.context)
        // WRAP_CONTENT lets the text box grow and shrink with the text, unlike the fixed square
        // used for stickers.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        graphic.layoutParams = params
        graphic.id = View.generateViewId()
        graphicView.addGraphic(graphic)
        // Every new text graphic starts with the sample string, and the chosen style is applied to
        // its view.
        graphic.objectView.text = defaultText

        graphic.textStyle = textItem
        textItem.applyTo(graphic.objectView)
        updateUndoRedoButtons()

        val textId = textItem.id
        val bundle = Bundle()
        bundle.putAll(w0_2.a("text_option" to textId))
        Analytics.get().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_TEXT_OPTION", bundle, false)
    }

    override fun onGraphicsChanged(graphics: EditorGraphicView.GraphicIdsState) {
        // History records the ids of the graphics on the canvas.
        pushEditorState(EditorChange.GraphicChange(graphics))
    }

    override fun onUpgradeSelected() {
        // The premium screen is opened for a result. A RESULT_OK return makes imagePickerLauncher
        // call saveImageToGallery.
        val intent = Intent(this, PremiumPlanActivity::class.java)
        intent.putExtra("source", "select_editor_popup")
        intent.putExtra("enable_popup", false)
        imagePickerLauncher.launch(intent)
    }

    override fun onDismissed() {
        // The ad coroutine is started through h, so it only runs once the screen is resumed. Its
        // callback saves the image.
        lifecycleScope.h(
            ShowSavingAdsCoroutine(
                {
                    saveImageToGallery()
                },
                this
            )
        )
    }

    fun getEditorToolMenu(): EditorToolMenuView {
        return binding.editorToolMenu
    }

    fun getPhotoEditorView(): SnapPhotoEditorView {
        return binding.snapPhotoEditorView
    }

    /**
     * Clears the view's filter, every graphic view, the crop menu, the selected filter, each
     * filter item's value and the adjust menu. History and the current file are left untouched.
     */
    fun resetEditor() {
        getPhotoEditorView().apply {
            setFilter(null)
            graphicView.graphicContainer.removeAllViews()
        }
        val toolMenuBinding = binding.editorToolMenu.binding
        toolMenuBinding.menuCrop.reset()
        val menuFilter = toolMenuBinding.menuFilter
        menuFilter.selectFilter(null)
        for (filterItem in menuFilter.allFilters) {
            filterItem.applyValue(filterItem.defaultValue)
        }
        toolMenuBinding.menuAdjust.reset()
    }

    fun setImgOriginalVisible(visible: Boolean) {
        binding.imgOriginal.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The filter is set only after thumbnail generation finishes. The slider shows only for an
     * active item that has a state, but its value is set whenever a state exists, even while it is
     * hidden.
     */
    fun applyFilterItem(item: FilterItem) {
        setFilterAfterGeneratingThumbnail(item.filter)
        val filterState = item.state
        setSliderFilterVisible(
            visible = filterState != null && item.active
        )
        if (filterState != null) {
            binding.sliderFilter.value = item.value
        }
    }

    fun updateUndoRedoButtons() {
        // Save is enabled on every refresh, whatever the history holds.
        binding.toolbar.tvSave.isEnabled = true

        // The last undo state is the one currently shown, so it does not count as undoable history.
        val undoStates = viewModel.history.backStack.toMutableList()
        // For example, with backStack [S0, S1], only [S0] is checked for undo.
        undoStates.removeLastOrNull()
        binding.btnUndo.isEnabled = viewModel.hasHistory(undoStates)

        binding.btnRedo.isEnabled = viewModel.hasHistory(viewModel.history.forwardStack)

        // Reload checks the same trimmed back stack as undo, so the two buttons are always enabled
        // or disabled together.
        val reloadStates = viewModel.history.backStack.toMutableList()
        reloadStates.removeLastOrNull()
        binding.toolbar.imgReload.isEnabled = viewModel.hasHistory(reloadStates)
    }

    /**
     * The blur view behind the slider is shown and hidden together with the slider.
     */
    fun setSliderFilterVisible(visible: Boolean) {
        binding.sliderFilter.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.viewSliderBlur.visibility = if (!visible) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    // The base dialog's confirm dialog under the names used here.
    private fun showConfirmDialog(message: String?, onConfirm: () -> Unit, onCancel: () -> Unit) =
        showConfirmDialog(message = message, confirmCallback = onConfirm, cancelCallback = onCancel)

    // Runs the saving-ads flow once the screen is resumed.
    private fun LifecycleCoroutineScope.h(job: ShowSavingAdsCoroutine) = launchWhenResumed { job.run() }

    // Rebuilds the filter thumbnails from a small copy of the current image.
    fun setEditorBitmap(bitmap: Bitmap) {
        filterViewModel.generateThumbnails(bitmap, getEditorToolMenu().menuFilter.allFilters)
    }

    fun setFilterAfterGeneratingThumbnail(filter: ImageFilter) {
        // If two filters are chosen quickly, the first job is cancelled, and only the second
        // filter is set once the thumbnails finish. When generateThumbnailsJob is null, the safe
        // call skips the wait.
        thumbnailJob?.cancel()
        thumbnailJob = lifecycleScope.launch {
            filterViewModel.generateThumbnailsJob?.join()
            getPhotoEditorView().setFilter(withAdjusts(filter))
        }
    }

    // The filter with the adjust values, carried over from the adjust tool, over it.
    fun withAdjusts(filter: ImageFilter): ImageFilter {
        val adjusts = getEditorToolMenu().menuAdjust.adjust.mapNotNull { it.state?.filter }
        // With no adjust states, the filter is returned alone rather than wrapped in a composite
        // of one.
        return if (adjusts.isEmpty()) filter else CompositeFilter(listOf(filter) + adjusts)
    }

    /**
     * Captures the view for the current tool on top of originalBitmap. That bitmap must be loaded
     * first, or the !! throws a NullPointerException.
     */
    fun captureEditedBitmap(): Bitmap? {
        val logger = Logger.root
        logger.tag("LogService")
        logger.log("EditorActivity - capture() is called")
        return getPhotoEditorView().capture(
            viewModel.tool,
            viewModel.originalBitmap!!
        )
    }

    fun saveImageToGallery() {
        lifecycleScope.launch {
            // If the capture returns null, nothing is saved and no error is shown.
            val bitmap = captureEditedBitmap() ?: return@launch
            val appName = getString(R.string.app_name)
            // Writing the file runs in viewModelScope, which is tied to the view model rather than
            // to this activity's lifecycle.
            viewModel.viewModelScope.launch(
                block = SaveImageCoroutine(viewModel, bitmap, appName)
            )
        }
    }

    /**
     * The state uses the current tool and file plus the given change. Unlike the states pushed on
     * tool switches, it is pushed with false as its second argument.
     */
    fun pushEditorState(change: EditorChange) {
        val state = EditorState(
            tool = viewModel.tool,
            uri = viewModel.fileUri,
            change = change
        )
        viewModel.pushState(state, false)
        updateUndoRedoButtons()
    }

    // Saves the current edit to a file when the active tool has pending changes.
    suspend fun getShareUri(): Uri? {
        val tool = viewModel.tool
        // The when statement names every tool it handles. FILTER and ADJUST count as changed when
        // a real filter is picked or any adjust value differs.
        val hasChange = when (tool) {
            // Either tool shows the filter and the adjust values together.
            EditorTool.FILTER,
            EditorTool.ADJUST -> !FilterDefaults.isNone(getEditorToolMenu().menuFilter.filter) || hasAdjustChanges(getEditorToolMenu().menuAdjust.adjust)
            EditorTool.CROP,
            EditorTool.STICKERS,
            EditorTool.TEXT -> {
                val photoEditorView = getPhotoEditorView()
                // For CROP, STICKERS and TEXT, a tool flagged by isNoneTool always counts as
                // changed. A graphic tool counts only when the canvas has graphics, and any other
                // tool never counts.
                if (tool.isNoneTool) {
                    true
                } else if (EditorTools.isGraphicTool(tool)) {
                    photoEditorView.graphicView.hasGraphics()
                } else {
                    false
                }
            }
        }
        // When there is no change, null makes the caller keep the current fileUri and skip the
        // capture.
        if (!hasChange) {
            return null
        }

        val bitmap = captureEditedBitmap()

        if (bitmap != null) {
            // If either the capture or saving the file returns null, the result is null.
            val path = viewModel.bitmapHandler.saveBitmap(bitmap)
            if (path != null) {
                return Uri.fromFile(File(path))
            }
        }

        return null
    }

    // The save button handler's name for saveImageToGallery.
    fun downloadImage() = saveImageToGallery()

    companion object {
        // Values the click dispatchers read before they act; they carry no meaning.
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAG = 0

        // The crop apply coroutine's name for getShareUri.
        suspend fun getShareUri(activity: EditorActivity): Uri? = activity.getShareUri()
    }
}

// The analytics calls here go through tracker.logEvent(origin, name, params, fromUser).
private val Analytics.tracker: EditorEventTracker
    get() = EditorEventTracker(this)

private class EditorEventTracker(private val analytics: Analytics) {
    // Passes only the event name and params on to Analytics.logEvent.
    fun logEvent(origin: String?, name: String, params: Bundle, fromUser: Boolean) = analytics.logEvent(name, params)
}

// The log calls here go through Logger.root, tagged first.
private val Logger.root: Logger
    get() = this

/**
 * Writes the message as a Timber debug log.
 */
private fun Logger.log(message: String) = Timber.d(message)
