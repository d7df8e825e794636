/*
 * Wraps a callback as a Glide CustomTarget, so each loaded bitmap goes straight to onReady.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that hands the loaded sticker bitmap to onReady.
 */
class BitmapRequestListener(private val onReady: (Bitmap) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onReady(resource)
    }

    /**
     * Nothing is reset when Glide clears the load, and the placeholder is ignored.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
