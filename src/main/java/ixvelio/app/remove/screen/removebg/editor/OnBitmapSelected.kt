/*
 * Saves the bitmap it receives through the editor view model's saveMaskToGallery, ignoring a null
 * bitmap.
 */
package ixvelio.app.remove.screen.removebg.editor

import android.graphics.Bitmap

class OnBitmapSelected(
    private val fragment: RemoveBackgroundMainEditorFragment
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        bitmap?.let {
            fragment.mainViewModel.saveMaskToGallery(it)
        }
    }
}
