@file:JvmName("AppUtils")

package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Vibrator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.ui.Haptics

/**
 * A null flag counts as false.
 */
fun Boolean?.booleanOrFalse(): Boolean = this ?: false

/** booleanOrFalse under the name some Java callers use. */
fun isTrue(value: Boolean?): Boolean = value.booleanOrFalse()

/**
 * A short tick, for example when an image has been saved. Devices without a vibrator do nothing.
 */
fun Context.vibrate() {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (!vibrator.hasVibrator()) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(Haptics.createTickEffect())
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(20L)
    }
}

/**
 * True when the active network can reach the internet.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * Endless spin around the view's centre, one turn a second, for loading spinners.
 */
fun createSpinAnimation(): Animation =
    RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1000L
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
    }
