/*
 * Smooth scroller that snaps the target view to the end, shifting the scroll distance by a fixed
 * offset.
 */
package org.pelnenex.android.activity.symbol.feed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class FirstMessageScroller(
    private val offset: Int,
    context: Context
) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_END

    override fun calculateDyToMakeVisible(
        view: View,
        snapPreference: Int
    ): Int {
        val dy = super.calculateDyToMakeVisible(view, snapPreference)
        val adjusted = dy - offset
        // If subtracting the offset would flip the direction, the unshifted distance is kept. For
        // example, dy 30 with offset 50 gives -20, so 30 is used; dy -30 gives -80.
        return if ((dy > 0 && adjusted < 0) || (dy < 0 && adjusted > 0)) dy else adjusted
    }
}
