/*
 * Implements every animator callback as a no-op, so attaching it adds no behaviour on start, end,
 * cancel or repeat.
 */
package org.pelnenex.android.activity.symbol.feed

import android.animation.Animator

internal class NewPostPillAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
