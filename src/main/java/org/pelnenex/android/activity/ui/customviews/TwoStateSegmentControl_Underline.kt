/*
 * Builds a two-option tab strip that works like the three-segment variant. The constructor
 * inflates the layout, finds the labels and underlines, and routes each label's click into
 * setState. setState is the only place that changes state. It bolds the chosen label, paints that
 * label's underline blue and paints the other with ColorManager's unselected underline color, then
 * notifies the weakly held listener. This class has no method for setting label text or size.
 */
package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import java.lang.ref.WeakReference

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.util.STFonts

class TwoStateSegmentControl_Underline : RelativeLayout {
    enum class TWO_SEGMENT_STATE_UNDERLINE {
        NONE, LEFT, RIGHT
    }

    /**
     * Held weakly, so the caller must keep its own reference to the listener or callbacks stop
     * once it is collected.
     */
    internal var segmentControlListener: WeakReference<TwoStateSegmentControlUnderlineListener>? = null
    internal var state = TWO_SEGMENT_STATE_UNDERLINE.NONE

    internal var leftTV: TextView? = null
    internal var rightTV: TextView? = null
    internal var leftUnderline: View? = null
    internal var rightUnderline: View? = null
    internal var bottomUnderline: View? = null

    interface TwoStateSegmentControlUnderlineListener{
        fun onStateChanged(segmentControl: TwoStateSegmentControl_Underline, state: TWO_SEGMENT_STATE_UNDERLINE)
    }

    /**
     * This view needs an AttributeSet and so is built by inflation. The inflated children attach
     * directly to this layout, so the lookups through v find them.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        val v = View.inflate(context, R.layout.two_state_segment_control_underline, this) as RelativeLayout

        leftTV = v.findViewById(R.id.leftText) as TextView?
        rightTV = v.findViewById(R.id.rightText) as TextView?
        leftUnderline = v.findViewById(R.id.leftUnderline)
        rightUnderline = v.findViewById(R.id.rightUnderline)

        leftTV?.setOnClickListener{view -> selectLeft(this@TwoStateSegmentControl_Underline, view)}
        rightTV?.setOnClickListener{view -> selectRight(this@TwoStateSegmentControl_Underline, view)}

        bottomUnderline = v.findViewById(R.id.bottomUnderline)
    }

    private fun selectLeft(control: TwoStateSegmentControl_Underline, v: View){
        control.setState(TWO_SEGMENT_STATE_UNDERLINE.LEFT)
    }

    private fun selectRight(control: TwoStateSegmentControl_Underline, v: View){
        control.setState(TWO_SEGMENT_STATE_UNDERLINE.RIGHT)
    }

    fun setSegmentControlListener(segmentControlListener: TwoStateSegmentControlUnderlineListener) {
        this.segmentControlListener =  WeakReference(segmentControlListener)
    }

    fun setState(state: TWO_SEGMENT_STATE_UNDERLINE){
        // A repeated tap on the selected side returns here without restyling or a callback; a
        // fresh control ignores setState(NONE) because state already starts as NONE.
        if(this.state == state) {
            return
        }

        this.state = state

        // NONE reaches the empty else branch: state is recorded and the listener is called, but
        // both labels and underlines keep their current styling.
        when(this.state){
            TWO_SEGMENT_STATE_UNDERLINE.LEFT -> {
                leftTV?.typeface = STFonts.SOURCESANSPRO_BOLD.typeface
                rightTV?.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface

                leftUnderline?.setBackgroundColor(ColorManager.STColors.ST_BLUE.color)
                rightUnderline?.setBackgroundColor(ColorManager.unselectedUnderlineColor())
            }

            TWO_SEGMENT_STATE_UNDERLINE.RIGHT -> {
                leftTV?.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                rightTV?.typeface = STFonts.SOURCESANSPRO_BOLD.typeface

                leftUnderline?.setBackgroundColor(ColorManager.unselectedUnderlineColor())
                rightUnderline?.setBackgroundColor(ColorManager.STColors.ST_BLUE.color)
            }

            else -> {

            }
        }
        // The callback fires after restyling, on the caller's thread, with the newly stored state.
        if (segmentControlListener?.get() != null)
            segmentControlListener?.get()?.onStateChanged(this, state)
    }
}
