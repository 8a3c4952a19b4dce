/*
 * Declares a factory that turns each scroll offset dy into ScrollDirection callbacks for tab
 * animation.
 */
package org.pelnenex.android.activity.common.usecase

interface AnimationUseCase {
    fun createScrollListener(animateTab: (ScrollDirection) -> Unit): (dy: Int) -> Unit
}
