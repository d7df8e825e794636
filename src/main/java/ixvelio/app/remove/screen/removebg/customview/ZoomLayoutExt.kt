package ixvelio.app.remove.screen.removebg.customview

import com.otaliastudios.zoom.ZoomEngine
import com.otaliastudios.zoom.ZoomLayout

// The editor view reads the zoom state through the getter names.
internal fun ZoomLayout.getPanX(): Float = panX

internal fun ZoomLayout.getPanY(): Float = panY

internal fun ZoomLayout.getRealZoom(): Float = realZoom

/**
 * Applies the current content size again, so the engine fits its matrix to the new layout. The
 * user's zoom and pan stay: resetting the transformation here would undo every pinch.
 */
internal fun ZoomEngine.refresh() {
    setContentSize(contentWidth, contentHeight, false)
}
