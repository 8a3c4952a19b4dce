/*
 * Animator listener that hides the tertiary text with GONE when an animation ends and marks the
 * accordion collapsed. GONE, unlike INVISIBLE, also frees the view's layout space, and only the
 * end callback does anything.
 */
package org.pelnenex.android.activity.trade.customviews

import android.animation.Animator
import android.view.View
import org.pelnenex.android.activity.databinding.AccordionTradeButtonsBinding

class AccordionTradeButtonsTertiaryHideListener(
    private val binding: AccordionTradeButtonsBinding,
    private val buttons: AccordionTradeButtons
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        binding.tertiaryText.visibility = View.GONE
        buttons.setExpanded(false)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
