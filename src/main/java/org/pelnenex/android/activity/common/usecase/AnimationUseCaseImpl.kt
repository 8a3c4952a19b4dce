package org.pelnenex.android.activity.common.usecase

import javax.inject.Inject
import kotlin.math.abs

/**
 * Use case that turns scroll offsets into debounced scroll direction changes for tab animations
 *
 */
class AnimationUseCaseImpl @Inject constructor() : AnimationUseCase {

    /** Minimum scroll distance before reacting */
    private var scrollThreshold = 50
    /** Time of last state change */
    private var lastChangeTimeMillis = 0L
    /** Minimum time between state changes in milliseconds */
    private val debounceMillis = 250
    /** Count of consecutive scroll events that differ from the current direction */
    private var pendingCount = 0
    /** The lower this number, the less number of scroll events required for scroll animations */
    private val requiredCount = 2

    // Returns a closure that keeps the current direction and updates this instance's counters
    override fun createScrollListener(animateTab: (ScrollDirection) -> Unit): (Int) -> Unit {
        // the current direction, captured by the closure
        var currentDirection = ScrollDirection.NONE
        // currentDirection belongs to each closure, but pendingCount and lastChangeTimeMillis are
        // shared by every listener this instance creates.
        return { dy ->
            val newDir = when {
                // Any scroll with |dy| under 50 counts as NONE, so slow scrolling can also switch
                // the direction back to NONE.
                abs(dy) < scrollThreshold -> ScrollDirection.NONE
                dy > 0 -> ScrollDirection.DOWN
                else -> ScrollDirection.UP
            }
            val now = System.currentTimeMillis()
            if (newDir == currentDirection) {
                pendingCount = 0
            } else {
                // A differing event within 250 ms of the last change resets the count instead of
                // adding to it.
                if (now - lastChangeTimeMillis > debounceMillis) {
                    // This counts differing events, not matching ones. For example, UP then NONE
                    // while in DOWN reaches 2 and switches to NONE.
                    pendingCount++
                    if (pendingCount >= requiredCount) {
                        // Example: in NONE, dy=80 then dy=90 (more than 250 ms after the last
                        // change) switches to DOWN on the second event.
                        currentDirection = newDir
                        lastChangeTimeMillis = now
                        pendingCount = 0
                        animateTab(newDir)
                    }
                } else {
                    pendingCount = 0
                }
            }
        }
    }
}
