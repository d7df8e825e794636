/*
 * Runs the object-removal editor screen. onCreate builds the view binding from the inflated
 * layout, hands each control a listener object that holds this activity, starts the view-model
 * observers, and then selects the starting tool. Toolbar state is rebuilt in updateToolbarState
 * from two sources: the view model's edit and redo histories, and the drawing view's stroke and
 * redo stacks. Most callbacks finish by calling it. A tutorial overlay is inflated once from a
 * ViewStub and stepped through auto-AI, brush and one-touch pages, and preference flags record
 * which tutorials and tooltips have been shown. onUiEvent turns view-model events into scans,
 * erases or a gallery save.
 */
package ixvelio.app.remove.screen.editor

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.google.android.gms.internal.ads.oi0
import com.google.android.gms.internal.ads.u71

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import jm.AppLogger

import app.coroutine.FlowUtils
import app.remove.editor.UiEvent
import app.ui.launchAndRepeatOnLifecycleStarted
import app.remove.editor.AIScanCoroutine
import app.remove.editor.BrushSizeSliderToggle
import app.remove.editor.CompareTouchListener
import app.remove.editor.EditorRefreshAction
import app.remove.editor.EditorState
import app.remove.editor.EraseOneTouchCoroutine
import app.remove.editor.LassoModeToggle
import app.remove.editor.MaskSelectToggle
import app.remove.editor.ObjectCheckboxToggle
import app.remove.editor.ObserveDataCoroutine
import app.remove.editor.ObserveDataCoroutine2
import app.remove.editor.OtherTabClickAction
import app.remove.editor.PeopleTabClickAction
import app.remove.editor.PickupNewImageCoroutine
import app.remove.editor.RemoveAllClickAction
import app.remove.editor.RemoveObjectViewModel
import app.remove.editor.ScanObjectsAction
import app.remove.editor.SelectedIdsUpdater
import app.remove.editor.ShowAdsCoroutine
import app.remove.editor.TutorialInflateListener
import app.remove.editor.UpdateObjectsAction
import app.callbacks.MultiCallback
import app.base.BaseActivity
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ButtonClickListener
import app.ui.listeners.SnackbarController
import app.dialog.ActionClickListener3
import app.dialog.ActionClickListener4
import app.dialog.ClickDispatcher2
import app.dialog.NavClickListener
import app.dialog.TutorialTooltips
import app.dialog.ViewClickListener

import e.Prefs

import ok.AdsManager

import s9.TrackEvent

import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.customview.AiDetectedObjectsView
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.customview.SnapDrawingView
import ixvelio.app.remove.customview.IxveLioPadView

import u1.ActivityResultHandler

import xk.RemoveObjectBinding
import xk.TutorialBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * binding is assigned in onCreate, and every method below reads it, so none of them may run before
 * onCreate has built it.
 */
class RemoveObjectActivity : BaseActivity() {

    /**
     * Injected through Koin's viewModel() delegate and scoped to this activity. The top-level
     * getViewModel extension returns it.
     */
    override val viewModel: RemoveObjectViewModel by viewModel()

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RemoveObjectBinding

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, and a field
     * initializer meets that rule because it runs during construction.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(d.d_2(), ActivityResultHandler(this, 4))
    /**
     * The log tag applied before each debug line in onCreate.
     */
    val logTag = "RemoveObjectActivity"

    /**
     * Stays null until the tutorial stub has been inflated. inflateTutorial tests it to choose
     * between inflating and re-showing, and the step methods use safe calls, so they do nothing
     * while it is null.
     */
    @JvmField
    var tutorialBinding: TutorialBinding? = null

    /**
     * Shows the loading state with an empty message.
     */
    override fun onImagePicked() {
        showLoading("")
    }

    /**
     * Clears the scan, remove and save in-progress flags and hasEditResult before the new image is
     * picked up, so no earlier state survives into the next session.
     */
    override fun returnToRemoveObject() {
        super.returnToRemoveObject()
        val viewModel = getViewModel()
        viewModel.setScanInProgress(false)
        viewModel.setRemoveInProgress(false)
        viewModel.setSaveInProgress(false)
        viewModel.hasEditResult = false
        // launch returns at once, so the editorState reset on the next line is not ordered after
        // any work the coroutine does on the IO dispatcher.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = PickupNewImageCoroutine(viewModel, null))
        viewModel.editorState.update { EditorState(null, null, null, 1) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false. The root is attached later by
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_remove_object, null, false)
        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Each lookup is cast to the nullable view type. Because missingView returns Nothing, the
        // elvis expression has that view type as non-null, and a missing view throws with its
        // resource name.
        val bottomToolsView = oi0.d(R.id.bottom_tools_view, view) as BottomToolsView?
            ?: missingView(R.id.bottom_tools_view)
        val btnPreview = oi0.d(R.id.btnPreview, view) as ImageButton? ?: missingView(R.id.btnPreview)
        val btnRedo = oi0.d(R.id.btnRedo, view) as ImageButton? ?: missingView(R.id.btnRedo)
        val btnUndo = oi0.d(R.id.btnUndo, view) as ImageButton? ?: missingView(R.id.btnUndo)
        // The layout root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val imgBack = oi0.d(R.id.imgBack, view) as ImageView? ?: missingView(R.id.imgBack)
        val imgInfo = oi0.d(R.id.imgInfo, view) as ImageView? ?: missingView(R.id.imgInfo)
        val imgReload = oi0.d(R.id.imgReload, view) as AppCompatImageView? ?: missingView(R.id.imgReload)
        val minimap = oi0.d(R.id.minimap, view) as MiniMapImageView? ?: missingView(R.id.minimap)
        val oneTouchStateView = oi0.d(R.id.one_touch_state_view, view) as OneTouchStateView?
            ?: missingView(R.id.one_touch_state_view)
        val removalToolTipAnchor = oi0.d(R.id.removalToolTipAnchor, view)
            ?: missingView(R.id.removalToolTipAnchor)
        val stubTutorial = oi0.d(R.id.stubTutorial, view) as ViewStub? ?: missingView(R.id.stubTutorial)
        val toolSetup = oi0.d(R.id.tool_setup, view) as FrameLayout? ?: missingView(R.id.tool_setup)
        val tvSave = oi0.d(R.id.tvSave, view) as TextView? ?: missingView(R.id.tvSave)
        val vEditor = oi0.d(R.id.vEditor, view) as ManualToolsView? ?: missingView(R.id.vEditor)
        // vHeader is only checked for presence and is not passed into the binding.
        if (oi0.d(R.id.vHeader, view) as ConstraintLayout? == null) {
            missingView(R.id.vHeader)
        }
        val vObjectDetect = oi0.d(R.id.vObjectDetect, view) as AiDetectedObjectsView?
            ?: missingView(R.id.vObjectDetect)
        val vRemove = oi0.d(R.id.vRemove, view) as LinearLayout? ?: missingView(R.id.vRemove)
        val vSliderSize = oi0.d(R.id.vSliderSize, view) ?: missingView(R.id.vSliderSize)
        val vSnapPad = oi0.d(R.id.vSnapPad, view) as IxveLioPadView? ?: missingView(R.id.vSnapPad)
        // The arguments are positional, so their order must match RemoveObjectBinding's
        // constructor parameters exactly.
        binding = RemoveObjectBinding(
            root, bottomToolsView, btnPreview, btnRedo, btnUndo, imgBack, imgInfo, imgReload,
            minimap, oneTouchStateView, removalToolTipAnchor, stubTutorial, toolSetup, tvSave,
            vEditor, vObjectDetect, vRemove, vSliderSize, vSnapPad
        )
        // binding must already be assigned here, because updateToolbarState reads the pad, buttons
        // and save view through it.
        setContentView(root)
        updateToolbarState()

        // True when the boolean extra is set or the tab extra is "1_touch". A missing tab becomes
        // "" and never matches.
        val shouldOpenOneTouch = intent.getBooleanExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", false) ||
                (intent.getStringExtra("tab") ?: "") == "1_touch"

        // && binds tighter than ||, so this is shouldOpenOneTouch OR all three tutorial flags set.
        // A first launch with no flags and no extra inflates the tutorial. With the one-touch
        // extra present, the tooltip path is taken even if no tutorial was ever seen.
        if (shouldOpenOneTouch || Prefs.getBoolean("SHOWN_AI_TUTORIAL", false, Prefs.sharedPreferences())
            && Prefs.getBoolean("show_brush", false, Prefs.sharedPreferences())
            && Prefs.getBoolean("SHOWN_ONE_TOUCH_TUTORIAL", false, Prefs.sharedPreferences())
        ) {
            // showManualTooltip returns at once unless the bottom bar is in MANUAL mode.
            this.showManualTooltip()
        } else {
            // EditorRefreshAction is passed as the callback for when the tutorial finishes.
            this.inflateTutorial(EditorRefreshAction(this))
        }
        val miniMap = binding.minimap
        // Gives the pad the minimap view from the same binding.
        binding.vSnapPad.setMiniMapView(miniMap)
        // Every listener object receives this activity. Their integer arguments are passed as they
        // stand.
        binding.imgBack.setOnClickListener(NavClickListener(this, 3))
        binding.btnUndo.setOnClickListener(ActionClickListener3(this, 4))
        binding.btnRedo.setOnClickListener(ActionClickListener4(this, 3))
        binding.imgReload.setOnClickListener(ActionClickListener2(this, 4))
        binding.tvSave.setOnClickListener(ClickDispatcher2(this, 4))
        binding.vRemove.setOnClickListener(ViewClickListener(
            this, 4
        ))
        // A touch listener rather than a click listener, so it sees both the press and the release
        // of the preview button.
        binding.btnPreview.setOnTouchListener(CompareTouchListener(this))
        binding.bottomToolsView.setOnToolSelectedListener(MultiCallback(this, 7))
        binding.vEditor.setOnBrushSizeChanged(BrushSizeSliderToggle(this))
        binding.vEditor.setOnBrushModeChanged(LassoModeToggle(this))
        binding.vObjectDetect.setOnObjectSelect(ObjectCheckboxToggle(this))
        binding.vObjectDetect.setOnSelectAll(
            SelectedIdsUpdater(this)
        )
        binding.vObjectDetect.setOnPeopleSelect(PeopleTabClickAction(this))
        binding.vObjectDetect.setOnOtherSelect(OtherTabClickAction(this))
        binding.oneTouchStateView.setOnRemoveAllClicked(RemoveAllClickAction(this))
        binding.oneTouchStateView.setOnRetry(ScanObjectsAction(this))
        binding.vSnapPad.setToggleMaskSelect(MaskSelectToggle(this))
        binding.vSnapPad.setOnBrushChange(UpdateObjectsAction(this))
        binding.imgInfo.setOnClickListener(ButtonClickListener(this, 3))

        // The tag is set again before each debug call.
        val tag = logTag
        val logTree = AppLogger.logTree
        logTree.tag(tag)
        logTree.d("observeData")

        // Launched on Main in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = ObserveDataCoroutine(this, null))

        // The second observer goes through launchAndRepeatOnLifecycleStarted instead of a one-time
        // launch.
        launchAndRepeatOnLifecycleStarted(this, ObserveDataCoroutine2(this, null))

        logTree.tag(tag)
        logTree.d("observeData done")

        // The tool is selected after the observers start. If the one-touch extra is true and tab
        // is "auto_ai", ONE_TOUCH is selected first and then AUTO, so AUTO wins.
        if ( shouldOpenOneTouch) {
            binding.bottomToolsView.selectMode(BottomToolsView.ToolMode.ONE_TOUCH)
        }
        if ((intent.getStringExtra("tab") ?: "") == "auto_ai") {
            binding.bottomToolsView.selectMode(BottomToolsView.ToolMode.AUTO)
        }

        // Loading starts only after the observers above have been launched.
        getViewModel().loadInitialBitmap()
        // h launches through launchWhenStarted, so the ads coroutine is suspended whenever the
        // screen is below STARTED.
        lifecycleScope.h(ShowAdsCoroutine(null))
        val bundle1 = Bundle()

        // Passes the event name "EDITOR_LAUNCH" with an empty bundle.
        jc.a_2.a().a.b(null, "EDITOR_LAUNCH", bundle1, false)
    }

    /**
     * Hides the overlay and sets all three tutorial flags through Prefs. A later onCreate that
     * reads the same flags then takes the tooltip path.
     */
    fun dismissAllTutorials() {
        u71.c(this, android.R.color.transparent, true)
        tutorialBinding?.root?.visibility = View.GONE
        Prefs.putBoolean("SHOWN_AI_TUTORIAL", true, Prefs.sharedPreferences())
        Prefs.putBoolean("show_brush", true, Prefs.sharedPreferences())
        Prefs.putBoolean("SHOWN_ONE_TOUCH_TUTORIAL", true, Prefs.sharedPreferences())
    }

    fun dismissAiTutorial() {
        u71.c(this, android.R.color.transparent, true)
        tutorialBinding?.root?.visibility = View.GONE
        // Writes straight to the "snap_edit" preferences file rather than through Prefs. apply()
        // commits asynchronously.
        IxveLioApplication.getContext()
            .getSharedPreferences("snap_edit", 0)
            .edit().putBoolean("SHOWN_AI_TUTORIAL", true).apply()
    }

    fun dismissBrushTutorial() {
        u71.c(this, android.R.color.transparent, true)
        tutorialBinding?.root?.visibility = View.GONE
        IxveLioApplication.getContext()
            .getSharedPreferences("snap_edit", 0)
            .edit().putBoolean("show_brush", true).apply()
    }

    /**
     * A ViewStub can only be inflated once, because it removes itself from its parent. A second
     * call reuses the existing overlay and restarts at the auto-AI page, and onFinished is not
     * used on that path.
     */
    fun inflateTutorial(onFinished: (() -> Unit)?) {
        if (tutorialBinding == null) {
            val listener = TutorialInflateListener(this, onFinished)
            binding.stubTutorial.setOnInflateListener(listener)
            binding.stubTutorial.inflate()
        } else {
            showAutoAiTutorialStep()
        }
    }

    /**
     * The middle page. It changes only the button, the prompt, the group visibility and the
     * animation, so the overlay root must already be visible from showAutoAiTutorialStep.
     */
    fun showBrushTutorialStep() {
        val bundle = Bundle()
        val analytics = jc.a_2.a().a
        // Passes the event name "TUTORIAL_VIEW_BRUSH_LAUNCH" with an empty bundle.
        analytics.b(null, "TUTORIAL_VIEW_BRUSH_LAUNCH", bundle, false)

        tutorialBinding?.btnNext?.setText(R.string.common_next)
        tutorialBinding?.tvPrompt?.setText(R.string.tutorial_prompt_select_brush)
        tutorialBinding?.groupBrush?.visibility = View.VISIBLE
        tutorialBinding?.groupAutoAi?.visibility = View.INVISIBLE
        tutorialBinding?.groupOneTouch?.visibility = View.INVISIBLE
        tutorialBinding?.animationView?.setAnimation(R.raw.brush_anim)

        // The nullable view is copied to a local, so the null check and playAnimation refer to the
        // same value.
        val lottieAnimationView = tutorialBinding?.animationView
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation()
        }
    }

    /**
     * The last page. The button reads finish, and the animation view is set to GONE. Only
     * showAutoAiTutorialStep makes it visible again.
     */
    fun showOneTouchTutorialStep() {
        tutorialBinding?.btnNext?.setText(R.string.common_finish)
        tutorialBinding?.tvPrompt?.setText(R.string.tutorial_prompt_one_touch)
        tutorialBinding?.groupBrush?.visibility = View.INVISIBLE
        tutorialBinding?.groupAutoAi?.visibility = View.INVISIBLE
        tutorialBinding?.groupOneTouch?.visibility = View.VISIBLE
        tutorialBinding?.animationView?.visibility = View.GONE
    }

    /**
     * The first page, also used when inflateTutorial finds the overlay already inflated. It is the
     * only step that makes the overlay root visible.
     */
    fun showAutoAiTutorialStep() {
        tutorialBinding?.root?.visibility = View.VISIBLE
        tutorialBinding?.btnNext?.setText(R.string.common_next)
        tutorialBinding?.tvPrompt?.setText(R.string.tutorial_prompt_select_autoai)
        tutorialBinding?.groupBrush?.visibility = View.INVISIBLE
        tutorialBinding?.groupAutoAi?.visibility = View.VISIBLE
        tutorialBinding?.groupOneTouch?.visibility = View.INVISIBLE
        tutorialBinding?.animationView?.visibility = View.VISIBLE
        tutorialBinding?.animationView?.setAnimation(R.raw.autoai_anim)

        val lottieAnimationView = tutorialBinding?.animationView
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation()
        }
    }

    /**
     * Shows at most one tooltip per call: the brush tooltip first, then the lasso tooltip. Closing
     * the brush tooltip calls this method again. On that call the brush flag is already set, so
     * the lasso tooltip appears. A third call shows nothing. Every re-entry checks MANUAL mode
     * again.
     */
    fun showManualTooltip() {
        if (binding.bottomToolsView.mode != BottomToolsView.ToolMode.MANUAL) {
            return
        }

        // h waits for STARTED, then the body passes 500L to FlowUtils.delayCoroutine before
        // checking layout.
        this.lifecycleScope.h {
            FlowUtils.delayCoroutine(500L)

            val brushBtn = binding.vEditor
            // The view needs a finished layout with no pending request, so that its tab views have
            // positions a tooltip can anchor to.
            val isLaidOut = ViewCompat.isLaidOut(brushBtn) && !brushBtn.isLayoutRequested

            if (isLaidOut) {
                val brushTab = binding.vEditor.getBrushTabView()
                if (brushTab != null && !Prefs.getBoolean("SHOWN_TOOLTIP_EXPLAIN_BRUSH_TOOL", false, Prefs.sharedPreferences())) {
                    TutorialTooltips.show(brushTab, TutorialTooltips.TooltipType.BRUSH, 48) {
                        showManualTooltip()
                    }
                    // The flag is written as soon as the tooltip is shown, not when it is closed,
                    // so the brush tooltip never appears twice.
                    Prefs.putBoolean("SHOWN_TOOLTIP_EXPLAIN_BRUSH_TOOL", true, Prefs.sharedPreferences())
                } else {
                    val lassoTab = binding.vEditor.getLassoTabView()
                    if (lassoTab != null && !Prefs.getBoolean("SHOWN_TOOLTIP_EXPLAIN_LASSO_TOOL", false, Prefs.sharedPreferences())) {
                        TutorialTooltips.show(lassoTab, TutorialTooltips.TooltipType.LASSO, 48, null)
                        Prefs.putBoolean("SHOWN_TOOLTIP_EXPLAIN_LASSO_TOOL", true, Prefs.sharedPreferences())
                    }
                }
            } else {
                // When the layout is not ready, the check waits for the next layout pass of the
                // editor view.
                brushBtn.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself first, so it runs only once.
                        v.removeOnLayoutChangeListener(this)

                        // This branch repeats the brush-then-lasso logic above, and the two copies
                        // must be changed together.
                        val brushTab = binding.vEditor.getBrushTabView()
                        if (brushTab != null && !Prefs.getBoolean("SHOWN_TOOLTIP_EXPLAIN_BRUSH_TOOL", false, Prefs.sharedPreferences())) {
                            TutorialTooltips.show(brushTab, TutorialTooltips.TooltipType.BRUSH, 48) {
                                showManualTooltip()
                            }
                            Prefs.putBoolean("SHOWN_TOOLTIP_EXPLAIN_BRUSH_TOOL", true, Prefs.sharedPreferences())
                        } else {
                            val lassoTab = binding.vEditor.getLassoTabView()
                            if (lassoTab != null && !Prefs.getBoolean("SHOWN_TOOLTIP_EXPLAIN_LASSO_TOOL", false, Prefs.sharedPreferences())) {
                                TutorialTooltips.show(lassoTab, TutorialTooltips.TooltipType.LASSO, 48, null)
                                Prefs.putBoolean("SHOWN_TOOLTIP_EXPLAIN_LASSO_TOOL", true, Prefs.sharedPreferences())
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Remove is visible when there is a mask (selected object ids or drawn strokes) and the pad's
     * tool is not ONE_TOUCH. For example, 2 selected ids with no strokes in MANUAL mode shows it,
     * while the same in ONE_TOUCH hides it. INVISIBLE keeps the button's space in the layout.
     */
    fun updateRemoveVisibility() {
        val objectMask = binding.vSnapPad.getSelectedIds()
        val paint = binding.vSnapPad.binding
        // Throws ClassCastException if the pad's drawingView is not a SnapDrawingView.
        val brushMask = !(paint.drawingView as SnapDrawingView).actions.isEmpty()
        val hasObjects = objectMask.size > 0
        val hasBrush = brushMask
        val hasMask = hasObjects || hasBrush
        val isOneTouch = binding.vSnapPad.getCurrentTool() == BottomToolsView.ToolMode.ONE_TOUCH
        val visible = hasMask && !isOneTouch
        binding.vRemove.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
        // The removal tooltip is considered only while Remove is visible.
        if (binding.vRemove.getVisibility() == View.VISIBLE) {
            val shownRemoval = IxveLioApplication.getContext()
                .getSharedPreferences("snap_edit", 0)
                .getBoolean("SHOWN_REMOVAL_TUTORIAL", false)
            // The flag is set only in the tooltip's close callback, so each call that finds it
            // still false asks for the tooltip again.
            if (!shownRemoval) {
                val anchor = binding.removalToolTipAnchor
                TutorialTooltips.show(
                    anchor,
                    TutorialTooltips.TooltipType.REMOVAL,
                    80
                ) {
                    IxveLioApplication.getContext()
                        .getSharedPreferences("snap_edit", 0)
                        .edit().putBoolean("SHOWN_REMOVAL_TUTORIAL", true)
                        .apply()
                }
            }
        }
    }

    /**
     * The entry-point string depends on the mode: "RV_Save_1Touch" in ONE_TOUCH, otherwise
     * "RV_Save_RemoveObjects". action runs only when showRewardedAd returns true. Otherwise a
     * warning snackbar is shown and action is dropped.
     */
    fun showSavingAds(action: () -> Unit) {
        this.lifecycleScope.h {
            val entryPoint = if (binding.bottomToolsView.mode == BottomToolsView.ToolMode.ONE_TOUCH) "RV_Save_1Touch" else "RV_Save_RemoveObjects"
            if (AdsManager.showRewardedAd(entryPoint)) {
                action()
            } else {
                val builder = SnackbarController.Builder()
                builder.color = 2
                builder.message = getString(R.string.toast_not_watch_ads)
                builder.icon = R.drawable.ic_warning
                // The three handlers are TrackEvent objects built from the shown, action and
                // dismissed event names.
                builder.onShown = TrackEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                builder.onAction = TrackEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                builder.onDismissed = TrackEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                SnackbarController(builder).show(this@RemoveObjectActivity, null)
            }
        }
    }

    /**
     * Undo is enabled when the view model holds a committed edit or the drawing view holds a
     * stroke. Redo works the same way with the two redo stacks. For example, one erase in
     * editHistory with no strokes enables undo, and redo stays disabled until something is undone.
     */
    fun updateActionButtons() {
        val hasUndoAction = !getViewModel().editHistory.isEmpty() ||
                !(binding.vSnapPad.binding.drawingView as SnapDrawingView).actions.isEmpty()
        binding.btnUndo.setEnabled(hasUndoAction)
        binding.tvUndo.setEnabled(hasUndoAction)
        val hasRedoAction = !getViewModel().redoHistory.isEmpty() ||
                !(binding.vSnapPad.binding.drawingView as SnapDrawingView).redoStack.isEmpty()
        binding.btnRedo.setEnabled(hasRedoAction)
        binding.tvRedo.setEnabled(hasRedoAction)
    }

    /**
     * Save needs at least one edit and an image that is not yet saved. With editHistory size 1 and
     * imageSaved true, the save button is disabled.
     */
    fun updateToolbarState() {
        // updateRemoveVisibility reads the pad's current tool, so callers that change the tool
        // must set it on the pad first.
        updateRemoveVisibility()
        updateActionButtons()
        binding.tvSave.setEnabled(!getViewModel().editHistory.isEmpty() && !getViewModel().imageSaved)
    }

    /**
     * The confirm dialog appears only when there are edits that have not been saved. Otherwise the
     * screen finishes at once.
     */
    override fun onBackPressed() {
        val viewModel = getViewModel()
        if (!viewModel.editHistory.isEmpty() &&
            !viewModel.imageSaved) {
            val sessionId = getSessionId()
            val bundle = androidx.datastore.preferences.protobuf.k_2.b()
            // A null session id is sent as "".
            bundle.putString("session_id", sessionId ?: "")
            jc.a_2.a().a.b(null, "POPUP_BACK_LAUNCH", bundle, false)
            // OK records its own event name and finishes, while cancel only records its event name
            // and keeps the screen open.
            showConfirmDialog(
                message = getString(R.string.popup_back_body),
                onOk = {
                    val casted = getSessionId()
                    val bundlex = androidx.datastore.preferences.protobuf.k_2.b()
                    bundlex.putString("session_id", casted ?: "")
                    jc.a_2.a().a.b(null, "POPUP_BACK_CLICK_OK", bundlex, false)
                    finish()
                },
                onCancel = {
                    val casted = getSessionId()
                    val bundlex = androidx.datastore.preferences.protobuf.k_2.b()
                    bundlex.putString("session_id", casted ?: "")
                    jc.a_2.a().a.b(null, "POPUP_BACK_CLICK_CANCEL", bundlex, false)
                }
            )
        } else {
            finish()
        }
    }


    /**
     * Dispatches on the event's type, and every handled branch returns. Any other event is
     * ignored.
     */
    override fun onUiEvent(event: UiEvent) {
        if (event is RemoveObjectViewModel.UiEvent.Retry) {
            val viewModel = getViewModel()
            // The start time is taken in milliseconds and converted to a Double for the scan
            // coroutine.
            val start = System.currentTimeMillis().toDouble()
            viewModel.viewModelScope.launch(Dispatchers.IO, block = AIScanCoroutine(viewModel, start, null))
            return
        } else if (event is RemoveObjectViewModel.UiEvent.EraseError) {
            // The loading message is shown inside the export callback, after the bitmap is ready.
            // eraseObjects then gets the ids, the object types and the bitmap.
            binding.vSnapPad.exportBitmap { bitmap ->
                val msg = getString(R.string.popup_loading_remove_objects)
                showLoading(msg)
                getViewModel().eraseObjects(
                    binding.vSnapPad.getSelectedIds(),
                    binding.vSnapPad.getSelectedObjectTypes(), bitmap
                )
            }
            return
        } else if (event is RemoveObjectViewModel.UiEvent.SaveImage) {
            // Passes the event's quality with false as the second argument.
            getViewModel().saveLargeImageToGallery(event.quality, false)
            return
        } else if (event is RemoveObjectViewModel.UiEvent.ScanError) {
            val msg = getString(R.string.popup_loading_scan_objects)
            showLoading(msg)
            // Shows the scan loading message and starts the one-touch scan again.
            getViewModel().startOneTouchScan()
            return
        } else if (event is RemoveObjectViewModel.UiEvent.Dismiss) {
            val msg = getString(R.string.popup_loading_remove_objects)
            // Here the loading message is shown before the export begins.
            showLoading(msg)
            binding.vSnapPad.exportBitmap { bitmap ->
                val viewModel = getViewModel()
                // Converting to a Set collapses duplicate ids before the erase coroutine gets
                // them.
                val selectedIds = binding.vSnapPad.getSelectedIds().toSet()
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = EraseOneTouchCoroutine(viewModel, bitmap, selectedIds, null)
                )
            }
            return
        }
    }

    companion object {
        // Placeholders the listeners read before they act; they carry no meaning
        const val FLAG_NONE = 0
        const val CLASS_INIT = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * Returns null when the view model has no session id. Callers replace null with "".
     */
    fun getSessionId(): String? {
        return getViewModel().sessionId
    }

    // The confirm dialog as the back press asks for it
    fun showConfirmDialog(message: String?, onOk: () -> Unit, onCancel: () -> Unit) =
        showConfirmDialog(message = message, confirmCallback = onOk, cancelCallback = onCancel)

    // Launches block once the screen is started
    fun LifecycleCoroutineScope.h(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block)

    /**
     * After the paywall: nothing is loading any more.
     */
    fun resetScreen() {
        // Dialogs are dismissed before the toolbar is refreshed.
        dismissDialogs()
        updateToolbarState()
    }

    /**
     * The tutorial is over: bring the toolbar up to date and explain the manual tools.
     */
    fun refreshEditor() {
        updateToolbarState()
        // This does nothing unless the bottom bar is in MANUAL mode.
        showManualTooltip()
    }

    // The three tool panels: object list, manual tools, one-touch state
    private fun showToolPanel(tool: BottomToolsView.ToolMode) {
        // AUTO, MANUAL and ONE_TOUCH each show exactly one panel. Any other mode hides all three.
        binding.vObjectDetect.visibility = if (tool == BottomToolsView.ToolMode.AUTO) View.VISIBLE else View.GONE
        binding.vEditor.visibility = if (tool == BottomToolsView.ToolMode.MANUAL) View.VISIBLE else View.GONE
        binding.oneTouchStateView.visibility = if (tool == BottomToolsView.ToolMode.ONE_TOUCH) View.VISIBLE else View.GONE
    }

    /**
     * Each of these three modes delegates to showToolPanel with its own tool.
     */
    fun showAutoMode() {
        showToolPanel(BottomToolsView.ToolMode.AUTO)
    }

    fun showManualMode() {
        showToolPanel(BottomToolsView.ToolMode.MANUAL)
    }

    fun showOneTouchMode() {
        showToolPanel(BottomToolsView.ToolMode.ONE_TOUCH)
    }

    // An object was selected or deselected
    fun refreshSelection() {
        // Selection changes affect the Remove button, so the toolbar is recomputed.
        updateToolbarState()
    }

    // A stroke or lasso changed
    fun updateObjects() {
        // A new stroke changes both the undo state and the Remove state.
        updateToolbarState()
    }

    /**
     * The pad follows the tool of the bottom bar.
     */
    fun onToolChanged() {
        // The pad's tool is set before updateToolbarState, because updateRemoveVisibility reads
        // the tool from the pad, not from the bottom bar.
        binding.vSnapPad.setCurrentTool(binding.bottomToolsView.mode)
        updateToolbarState()
        showManualTooltip()
    }

}

// The screen's view model under the name its own code asks for it by
fun RemoveObjectActivity.getViewModel(): RemoveObjectViewModel = viewModel
