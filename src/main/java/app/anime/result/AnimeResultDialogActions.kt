/*
 * Button handlers for the must-watch-the-ad dialog. The primary one reruns the reward-ad check and
 * closes the dialog. The secondary one closes the dialog and finishes the result screen.
 */
package app.anime.result

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import app.dialog.SelectionListener
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import kotlinx.coroutines.launch

/**
 * "Must watch the ad" dialog: watch again.
 */
class PrimaryActionListener(private val activity: AnimeResultActivity) : SelectionListener {
    override fun onClick(dialog: Dialog?) {
        // The check runs on the activity's lifecycle scope, so it is cancelled with the activity;
        // the dialog is closed at once, without waiting for the check.
        activity.lifecycleScope.launch { AnimeResultRewardAdCheck(activity).check() }
        dialog?.dismiss()
    }

    override fun getLabel(): String = activity.getString(R.string.popup_error_btn_watch_again)
}

/**
 * "Must watch the ad" dialog: leave the result screen.
 */
class SecondaryActionListener(private val activity: AnimeResultActivity) : SelectionListener {
    override fun onClick(dialog: Dialog?) {
        dialog?.dismiss()
        activity.finish()
    }

    override fun getLabel(): String = activity.getString(R.string.common_cancel)
}
