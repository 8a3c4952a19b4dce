package org.pelnenex.android.activity.ui.fragment.popups

import android.animation.Animator

/**
 * We want to dismiss a PopupFragment after the exit animation completes.
 * This class is connected with and triggered from the [BasePopupFragment] animations.
 */
class PopupAnimatorListener: Animator.AnimatorListener {

    /**
     * Must be assigned before the animation ends, or onAnimationEnd throws.
     */
    lateinit var fragment: BasePopupFragment
    var popOnEnd = false


    override fun onAnimationStart(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        // Pops only while popOnEnd is true. A cancelled animation also reaches onAnimationEnd, so
        // it pops too.
        if (popOnEnd) fragment.parentFragmentManager.popBackStack()
    }

    override fun onAnimationCancel(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }
}
