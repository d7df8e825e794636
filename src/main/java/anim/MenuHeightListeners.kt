package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

/**
 * Animates the tool menu's height while the space under it takes up the difference, so the image
 * above does not jump during the animation.
 */
class MenuHeightUpdateListener(
    private val startHeight: Int,
    private val totalHeight: Int,
    private val menuView: View,
    private val space: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as Int
        menuView.layoutParams = menuView.layoutParams.apply { this.height = height }
        space.layoutParams = space.layoutParams.apply { this.height = maxOf(0, totalHeight - height) }
    }
}

/**
 * Gives the space its height back and runs onEnd when the menu animation ends.
 */
class MenuHeightEndListener(
    private val onEnd: () -> Unit,
    private val space: View,
    private val spaceHeight: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        space.layoutParams = space.layoutParams.apply { height = spaceHeight }
        onEnd()
    }
}
