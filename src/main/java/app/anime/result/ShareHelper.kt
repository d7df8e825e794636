/*
 * Builds an ACTION_SEND intent for one saved file and starts it, either aimed at a single
 * installed app or through the system chooser.
 */
package app.anime.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.restore.SocialMedia
import java.io.File

/**
 * Shares a saved image or video to one app, or through the chooser when the app is OTHER or not
 * installed.
 */
object ShareHelper {

    fun share(context: Context, uri: String, mimeType: String, app: SocialMedia) {
        // Content and file URIs are used as they are. Any other string is taken as a file path and
        // wrapped by FileProvider under the authority packageName + ".fileprovider"; getUriForFile
        // throws if that provider does not cover the path.
        val contentUri = if (uri.startsWith("content:") || uri.startsWith("file:")) {
            Uri.parse(uri)
        } else {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(uri))
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, contentUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val target = app.packageName
        // The app is targeted only when it has a launch intent. A null packageName or an app
        // without one falls back to the chooser.
        if (target != null && context.packageManager.getLaunchIntentForPackage(target) != null) {
            intent.setPackage(target)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
