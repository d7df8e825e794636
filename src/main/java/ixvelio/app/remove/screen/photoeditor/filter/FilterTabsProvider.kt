package ixvelio.app.remove.screen.photoeditor.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.GPUImage

/**
 * The off-screen GPUImage that renders the filter thumbnails, made on first use.
 */
class FilterTabsProvider(context: Context) {
    @JvmField
    val tabs: Lazy<GPUImage> = lazy { GPUImage(context.applicationContext) }
}
