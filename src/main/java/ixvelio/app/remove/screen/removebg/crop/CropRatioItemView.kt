package ixvelio.app.remove.screen.removebg.crop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.CropRatioItemViewBinding

/**
 * One ratio chip. CropRatioItemModel fills the fields and lays out the icon when it binds.
 */
class CropRatioItemView(context: Context) : FrameLayout(context) {

    val binding = CropRatioItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var ratio: Ratio

    var itemSelected = false

    var clickListener: View.OnClickListener? = null

    /** Longest side of a custom ratio icon, in px. */
    val size: Int = (28 * resources.displayMetrics.density).toInt()
}
