package imaging

import android.graphics.drawable.Drawable
import coil.target.Target
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import transform.TransformInfo

/**
 * Coil target for the photo behind the object: it reports the load through the listeners (true
 * while loading, false once done or failed) and hands the photo to the view with its transform.
 */
class BackgroundImageTarget(
    private val onStart: ((Boolean) -> Any?)?,
    private val onError: ((Boolean) -> Any?)?,
    private val view: EditBackgroundView,
    private val transformInfo: TransformInfo?,
    private val url: String,
    private val onSuccess: ((Boolean) -> Any?)?,
) : Target {

    override fun onStart(placeholder: Drawable?) {
        onStart?.invoke(true)
    }

    override fun onError(error: Drawable?) {
        // The failed photo is forgotten, so picking it again loads it anew.
        if (view.currentUrl == url) {
            view.currentUrl = null
        }
        onError?.invoke(false)
    }

    override fun onSuccess(result: Drawable) {
        view.showBackgroundImage(result, transformInfo)
        onSuccess?.invoke(false)
    }
}
