/*
 * A five-segment tab bar where each segment is a text label with an underline view below it. Code
 * elsewhere assigns the views; `setState` then marks one segment as selected by making its label
 * bold and giving its underline the highlight color, and resets the other four. After restyling,
 * it reports the new state to a single weakly held listener. Every view access uses a safe call,
 * so any view left null is skipped.
 */
package org.pelnenex.android.activity.ui.customviews

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.util.STFonts

class FiveStateSegmentControl_Underline protected constructor() : RelativeLayout(null) {

    /**
     * Called from `setState` only after the state has actually changed and the views have been
     * restyled. It receives the control itself and the new state.
     */
    interface FiveStateSegmentControlUnderlineListener {
        fun onStateChanged(segmentControl: FiveStateSegmentControl_Underline, state: FIVE_SEGMENT_STATE_UNDERLINE)
    }

    enum class FIVE_SEGMENT_STATE_UNDERLINE {
        NONE, LEFT, CENTER, CENTER_LEFT, CENTER_RIGHT, RIGHT
    }

    /**
     * Starts as NONE, so the first call with any other state always restyles. An early
     * `setState(NONE)` returns at once without notifying.
     */
    internal var state = FIVE_SEGMENT_STATE_UNDERLINE.NONE

    /**
     * All of these are null until assigned from outside. Until then, `setState` changes only the
     * state and notifies the listener.
     */
    internal var leftTV: TextView? = null
    internal var centerLeftTV: TextView? = null
    internal var centerTV: TextView? = null
    internal var centerRightTV: TextView? = null
    internal var rightTV: TextView? = null
    /**
     * The underline's background color is what marks the selected segment: the highlight value
     * when selected, white otherwise.
     */
    internal var leftUnderline: View? = null
    internal var centerLeftUnderline: View? = null
    internal var centerUnderline: View? = null
    internal var centerRightUnderline: View? = null
    internal var rightUnderline: View? = null
    internal var unreads: TextView? = null
    internal var unreadsBackground: View? = null

    /**
     * Held weakly so the control does not keep the listener alive. Once the listener is collected,
     * notifications stop without any error.
     */
    internal var segmentControlListener: WeakReference<FiveStateSegmentControlUnderlineListener>? = null

    /**
     * Replaces any earlier listener, so only one listener is ever notified.
     */
    fun setSegmentControlListener(segmentControlListener: FiveStateSegmentControlUnderlineListener) {
        this.segmentControlListener = WeakReference(segmentControlListener)
    }

    fun setState(newState: FIVE_SEGMENT_STATE_UNDERLINE) {

        // Setting the same state again does no restyling and sends no callback, so listeners never
        // see duplicate notifications.
        if (this.state == newState) {
            return
        }

        // The field is set before restyling and before the callback, so a listener that reads
        // `state` sees the new value.
        this.state = newState

        // The selected segment gets a bold label and a colored underline; the others are reset.
        when (this.state) {
            // Each branch writes all ten views rather than just the old and new segments, so the
            // result does not depend on the previous state. For example, LEFT gives a bold
            // `leftTV` with a highlighted `leftUnderline`, and the four other labels become
            // regular with white underlines.
            FIVE_SEGMENT_STATE_UNDERLINE.LEFT -> {
                leftTV?.setTypeface(STFonts.SOURCESANSPRO_BOLD.getTypeface())
                centerLeftTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerRightTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                rightTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                // A packed ARGB int. The same value is used for the selected underline in every
                // branch.
                leftUnderline?.setBackgroundColor(-14912540)
                centerLeftUnderline?.setBackgroundColor(Color.WHITE)
                centerUnderline?.setBackgroundColor(Color.WHITE)
                centerRightUnderline?.setBackgroundColor(Color.WHITE)
                rightUnderline?.setBackgroundColor(Color.WHITE)
            }
            FIVE_SEGMENT_STATE_UNDERLINE.CENTER_LEFT -> {
                leftTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerLeftTV?.setTypeface(STFonts.SOURCESANSPRO_BOLD.getTypeface())
                centerTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerRightTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                rightTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                leftUnderline?.setBackgroundColor(Color.WHITE)
                centerLeftUnderline?.setBackgroundColor(-14912540)
                centerUnderline?.setBackgroundColor(Color.WHITE)
                centerRightUnderline?.setBackgroundColor(Color.WHITE)
                rightUnderline?.setBackgroundColor(Color.WHITE)
            }
            FIVE_SEGMENT_STATE_UNDERLINE.CENTER -> {
                leftTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerLeftTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerTV?.setTypeface(STFonts.SOURCESANSPRO_BOLD.getTypeface())
                centerRightTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                rightTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                leftUnderline?.setBackgroundColor(Color.WHITE)
                centerLeftUnderline?.setBackgroundColor(Color.WHITE)
                centerUnderline?.setBackgroundColor(-14912540)
                centerRightUnderline?.setBackgroundColor(Color.WHITE)
                rightUnderline?.setBackgroundColor(Color.WHITE)
            }
            FIVE_SEGMENT_STATE_UNDERLINE.CENTER_RIGHT -> {
                leftTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerLeftTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerRightTV?.setTypeface(STFonts.SOURCESANSPRO_BOLD.getTypeface())
                rightTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                leftUnderline?.setBackgroundColor(Color.WHITE)
                centerLeftUnderline?.setBackgroundColor(Color.WHITE)
                centerUnderline?.setBackgroundColor(Color.WHITE)
                centerRightUnderline?.setBackgroundColor(-14912540)
                rightUnderline?.setBackgroundColor(Color.WHITE)
            }
            FIVE_SEGMENT_STATE_UNDERLINE.RIGHT -> {
                leftTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerLeftTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                centerRightTV?.setTypeface(STFonts.SOURCESANSPRO_REGULAR.getTypeface())
                rightTV?.setTypeface(STFonts.SOURCESANSPRO_BOLD.getTypeface())
                leftUnderline?.setBackgroundColor(Color.WHITE)
                centerLeftUnderline?.setBackgroundColor(Color.WHITE)
                centerUnderline?.setBackgroundColor(Color.WHITE)
                centerRightUnderline?.setBackgroundColor(Color.WHITE)
                rightUnderline?.setBackgroundColor(-14912540)
            }
            else -> {
            }
        }

        // NONE falls through the `when` with no restyling, so the last selected segment keeps its
        // styling, but the listener is still notified. The second `get()` keeps its own safe call
        // because the referent can be cleared between the two calls.
        if (segmentControlListener?.get() != null) {
            segmentControlListener?.get()?.onStateChanged(this, this.state)
        }
    }


}
