/*
 * Applies each editor state update to the editor activity's views. Each update toggles the toolbar
 * and navigation for full-screen tools, then resizes the tool menu: directly, or through an
 * animation that applies the tool when it ends. It also refreshes the filter, adjust and graphics
 * menus for the current tool and reloads the image when the URI changes. The renderer keeps the
 * activity's previousState as the baseline for the next update, so updates must arrive in order.
 */
package app.photoeditor.coroutines

import android.animation.ValueAnimator
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView
import anim.MenuHeightEndListener
import anim.MenuHeightUpdateListener
import common.booleanOrFalse
import editor.EditorChange
import kotlinx.coroutines.launch
import logging.AppLogger
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import toolutils.EditorToolUtils

class EditorStateRenderer(private val activity: EditorActivity) : (EditorStateChange?) -> Unit {

    override fun invoke(update: EditorStateChange?) {
        // Null updates, and updates whose shouldRender is false, leave the views and previousState
        // untouched.
        if (update == null || !update.shouldRender) return

        val editorState = update.state
        val currentTool = editorState.tool
        val isFullScreen = EditorToolUtils.isFullScreen(currentTool)

        with(activity) {
            val editorToolMenu = getEditorToolMenu()
            val photoEditorView = getPhotoEditorView()
            // isInvisible hides these views but keeps their layout space, while isVisible = false
            // on the divider removes it from layout.
            binding.toolbar.tvSave.isInvisible = isFullScreen
            binding.toolbar.imgReload.isInvisible = isFullScreen
            binding.toolbar.back.isInvisible = isFullScreen
            binding.toolbar.tvBack.isInvisible = isFullScreen
            if (currentTool != EditorTool.FILTER) {
                setSliderFilterVisible(false)
            }
            binding.viewAction.isInvisible = isFullScreen
            binding.cropNavigation.isVisible = isFullScreen
            binding.mainBottomNavigation.isInvisible = isFullScreen
            binding.bottomNavigationDivider.isVisible = !isFullScreen
            binding.mainBottomNavigation.tool = currentTool
            photoEditorView.tool = currentTool

            val toolApplier = ToolApplier(activity, currentTool)

            // A menu with zero height has not been laid out yet, so the tool is applied at once
            // without animation.
            if (editorToolMenu.height <= 0) {
                toolApplier()
            } else if (EditorToolUtils.isFullScreen(currentTool) ||
                editorToolMenu.currentTool?.let { EditorToolUtils.isFullScreen(it) }.booleanOrFalse()) {
                // Switching into or out of a full-screen tool applies the tool first, then sets
                // the menu height directly with no animation.
                toolApplier()
                editorToolMenu.layoutParams =
                    editorToolMenu.layoutParams.apply {
                        height = EditorToolMenuView.menuHeight(currentTool, activity)
                    }
            } else {
                // Animate the menu to the new tool's height, using the space view to absorb the change
                val menuView = editorToolMenu
                val space = binding.space
                val targetHeight = EditorToolMenuView.menuHeight(currentTool, activity)
                val onAnimationEnd: () -> Unit = { toolApplier() }
                val spaceHeight = space.height
                // For example, a 300 px menu with 100 px of space and a 200 px target animates 300
                // to 200. The update listener gets 300 and a total of 400.
                val totalHeight = menuView.height + spaceHeight
                val startHeight = menuView.height
                val animator = ValueAnimator.ofInt(startHeight, targetHeight)
                animator.addUpdateListener(MenuHeightUpdateListener(startHeight, totalHeight, menuView, space))
                animator.duration = 199L
                // The end listener gets the space's original height and runs toolApplier, so the
                // new tool only appears once the resize ends.
                animator.addListener(MenuHeightEndListener(onAnimationEnd, space, spaceHeight))
                animator.start()
            }

            // Inside this block, `this` is the tool state, which the GraphicsState cast below
            // relies on.
            with(editorState.state) {
                when (editorState.tool) {
                    EditorTool.FILTER -> {
                        // Filter and adjust colour the same file: each menu takes the latest change of
                        // its kind, the one carried over from the other tool included.
                        editorToolMenu.menuAdjust.setItems(viewModel.colorChange<EditorChange.AdjustChange>()?.state?.items)
                        editorToolMenu.menuFilter.setFilters(viewModel.colorChange<EditorChange.FilterChange>()?.state)
                        // Applies the filter held by the filter menu, or FilterItemDefaults.NONE
                        // when that menu has no filter.
                        binding.menus.menuFilter.filter?.let {
                            activity.applyFilterItem(it)
                        } ?: activity.applyFilterItem(FilterItemDefaults.NONE)
                    }

                    EditorTool.ADJUST -> {
                        editorToolMenu.menuFilter.setFilters(viewModel.colorChange<EditorChange.FilterChange>()?.state)
                        editorToolMenu.menuAdjust.setItems(viewModel.colorChange<EditorChange.AdjustChange>()?.state?.items)
                    }

                    EditorTool.STICKERS,
                    EditorTool.TEXT,
                    -> {
                        // If the state is not a GraphicsState, ids is empty and every graphic view
                        // is removed from the container.
                        val graphicsState = this as? ToolState.GraphicsState
                        val editorView = photoEditorView
                        val graphicData = graphicsState?.graphicIds
                        val graphicView = editorView.graphicView
                        // The selection is cleared before any views are taken out of the
                        // container.
                        graphicView.resetSelection()
                        // For example, container children {1, 2} with ids [2, 3] remove view 1,
                        // then add view 3 only if graphicViews holds a view with that id.
                        val ids = graphicData?.ids ?: emptyList()
                        // Remove graphics that are not part of the state any more
                        graphicView.graphicContainer.children.toList()
                            .filter { !ids.contains(it.id) }
                            .forEach { graphicView.graphicContainer.removeView(it) }
                        // Re-add graphics of the state that are missing from the container
                        ids.filter { id ->
                            !graphicView.graphicContainer.children.toList().map { it.id }.contains(id)
                        }.forEach { id ->
                            graphicView.graphicViews.firstOrNull { it.id == id }?.let {
                                graphicView.graphicContainer.addView(it)
                            }
                        }
                    }

                    else -> Unit
                }
            }

            // previousState is null on the first render, so the first non-null URI always loads.
            if (editorState.uri != null && editorState.uri != previousState?.uri) {
                photoEditorView.setImageUri(editorState.uri)
            }


            // The URI test runs even when the new URI is null. A scaling failure is logged, and
            // null is passed as the bitmap.
            if (editorState.uri != previousState?.uri) {
                val mScreenHeight = resources.displayMetrics.heightPixels
                photoEditorView.setImageBitmap(
                    try {
                        viewModel.bitmapScaler.scale(viewModel.sourceBitmap, mScreenHeight)
                    } catch (e: Exception) {
                        AppLogger.error(e)
                        null
                    },
                )
            }

            // Only the filter tool needs the small preview, scaled to the filter option width.
            if (editorState.tool == EditorTool.FILTER &&
                previousState?.uri != editorState.uri) {
                val filterSize =
                    resources.getDimensionPixelSize(R.dimen.editor_filter_option_width)
                val bitmap = try {
                    viewModel.bitmapScaler.scale(viewModel.sourceBitmap, filterSize)
                } catch (e: Exception) {
                    AppLogger.error(e)
                    null
                }
                // The launch is tied to the activity's lifecycle scope, and nothing is launched
                // when scaling gave null.
                bitmap?.let { lifecycleScope.launch { setEditorBitmap(it) } }
            }
            updateUndoRedoButtons()
            // This must come last, because every comparison above reads the previous state.
            previousState = editorState
        }
    }
}
