package app.base

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.dialog.SelectionListener
import ixvelio.app.remove.R
import timber.log.Timber

/**
 * Opens the update link, or the app's store page when the config gives none.
 */
private fun Activity.openUpdateLink(url: String?) {
    val link = url?.takeIf { it.isNotBlank() } ?: "market://details?id=$packageName"
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/**
 * The only button of the forced-update dialog: opens the update link and leaves the dialog up.
 */
class ForceUpdateListener(private val activity: Activity, private val url: String?) : SelectionListener {
    override fun onClick(dialog: Dialog?) {
        activity.openUpdateLink(url)
    }

    override fun getLabel(): String = activity.getString(R.string.core_update_now)
}

/**
 * "Update now" of the optional-update dialog: opens the update link and closes the dialog.
 */
class UpdateNowListener(private val activity: Activity, private val url: String?) : SelectionListener {
    override fun onClick(dialog: Dialog?) {
        dialog?.dismiss()
        activity.openUpdateLink(url)
    }

    override fun getLabel(): String = activity.getString(R.string.core_update_now)
}

/**
 * "Later" of the optional-update dialog: closes it.
 */
class UpdateLaterListener(private val activity: Activity) : SelectionListener {
    override fun onClick(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun getLabel(): String = activity.getString(R.string.core_update_later)
}

/**
 * How the share-app prompt came up: from dismissing the saved-image popup. Run by the prompt once
 * the user has shared the app.
 */
enum class SharePromptDismissal : () -> Unit {
    DISMISS;

    override fun invoke() {
        Timber.tag("LogService").d("App shared from the prompt after the saved-image popup ($name)")
    }
}
