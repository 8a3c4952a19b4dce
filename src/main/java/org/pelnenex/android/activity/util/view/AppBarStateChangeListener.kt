/*
 * Maps app bar scroll offsets onto three states and calls onStateChanged only when the state
 * changes. The optional listener is told on every offset whether the bar is fully expanded. With
 * totalScrollRange 200, offset 0 gives EXPANDED, -200 gives COLLAPSED and -50 gives IDLE.
 */
package org.pelnenex.android.activity.util.view

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener(private val verticalOffsetListener: AppBarLayoutVerticalOffsetListener?) : AppBarLayout.OnOffsetChangedListener {
    enum class State {EXPANDED, COLLAPSED, IDLE}

    /**
     * Starts as IDLE, so a first offset in the middle range fires no onStateChanged.
     */
    private var currentState = State.IDLE

    fun isCollapsed(): Boolean {
        return currentState == State.COLLAPSED
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        currentState = when {
            verticalOffset == 0 -> {
                if (currentState != State.EXPANDED) onStateChanged(appBarLayout, State.EXPANDED)
                State.EXPANDED
            }

            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (currentState != State.COLLAPSED) onStateChanged(appBarLayout, State.COLLAPSED)
                State.COLLAPSED
            }

            else -> {
                if (currentState != State.IDLE) onStateChanged(appBarLayout, State.IDLE)
                State.IDLE
            }
        }

        verticalOffsetListener?.onAppBarExpanded(verticalOffset == 0)
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
