/*
 * Builds a SnackMessageView from a Builder's message, icon, type color and duration, adds it to a
 * given parent or the window's decor view, and removes it after a fade-out. show must run first:
 * dismiss and hideRunnable use the lateinit views and animations it sets.
 */
package app.ui.listeners

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.R
import snack.SnackCallback
import app.ui.OnLayoutOnceListener

class SnackbarController(builder: Builder) {

  val message = builder.message
  val icon = builder.icon
  val color = builder.type.color
  /**
   * The builder's fixed duration of 2 is turned into milliseconds here.
   */
  val duration = SnackDuration.millisOf(builder.duration)
  val onShown = builder.onShown
  val onDismissed = builder.onDismissed
  val onAction = builder.onAction


  lateinit var snackMessageView: SnackMessageView
  lateinit var rootView: ViewGroup
  lateinit var enterAnimation: Animation
  lateinit var exitAnimation: Animation

  /**
   * Dismisses first and only then calls onAction.
   */
  val hideRunnable = Runnable { this.dismiss(); onAction?.invoke() }

  fun show(activity: FragmentActivity, customParent: ViewGroup?) {
    snackMessageView = SnackMessageView(activity)

    snackMessageView.setIcon(icon)
    snackMessageView.setMessage(message)

    snackMessageView.setColor(color)
    snackMessageView.setOnClosePressedListener(ResetLambda(this))

    // With no custom parent and no window, show returns before rootView and the animations are
    // set, so dismiss must not be called after that.
    val snackParent =
      customParent
        ?: (if (activity.window == null) null else activity.window.decorView as ViewGroup)
        ?: return

    rootView = snackParent
    exitAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_fade_out)

    enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_fade_in)
    enterAnimation.duration = 100

    // The view is added before PositionSnackbar is registered on the layout listener.
    rootView.addView(snackMessageView)

    rootView
      .viewTreeObserver
      .addOnGlobalLayoutListener(
        OnLayoutOnceListener(
          rootView,
          PositionSnackbar(this, activity)
        )
      )
    // onShown fires straight after the view is added, before any layout pass has run.
    onShown?.invoke()
  }
  
  fun dismiss() {
    // Removing the pending hideRunnable stops it from dismissing a second time later.
    rootView.removeCallbacks(hideRunnable)
    exitAnimation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) { }
      // The view stays in the parent until the fade-out has finished.
      override fun onAnimationEnd(animation: Animation?) {
        rootView.removeView(snackMessageView)
      }
      override fun onAnimationRepeat(animation: Animation?) { }
    })
    snackMessageView.startAnimation(exitAnimation)
  }


  class Builder {
    lateinit var message: String
    var icon = ixvelio.app.remove.R.drawable.ic_info

    lateinit var type: SnackType

    // The type by its position in SnackType counted from 1, as the editor screen sets it
    var color: Int
      get() = type.ordinal + 1
      set(value) {
        // Setting 1 picks the first SnackType; 0 or anything past the last entry throws.
        type = SnackType.entries[value - 1]
      }

    val duration: Int = 2

    var onShown: SnackCallback? = null

    var onDismissed: SnackCallback? = null

    var onAction: SnackCallback? = null

  }
}
