/*
 * Inflates the anime quality sheet and gives both buttons shared click listeners, each handed this
 * sheet and the code 3 that picks this sheet's case.
 */
package anime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.UndoClickListener
import app.dialog.ViewClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.remove.R

/**
 * Anime quality selector sheet: apply runs onApply and closes (UndoClickListener type 3); back
 * closes and logs ANIME_QUALITY_SELECTOR_CLICK_BACK (ViewClickListener type 3).
 */
class QualitySelectorBottomSheet : BottomSheetDialogFragment() {

    /**
     * Null unless the host sets it before showing the sheet; a plain field so Java callers can
     * reach it.
     */
    @JvmField
    var onApply: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.anime_quality_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both ids must exist in anime_quality_selector, or findViewById fails here.
        view.findViewById<View>(R.id.ibQualityBack).setOnClickListener(ViewClickListener(this, 3))
        view.findViewById<View>(R.id.btnQualityApply).setOnClickListener(UndoClickListener(this, 3))
    }
}
