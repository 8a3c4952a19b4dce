/*
 * Builds a three-option tab strip from an inflated layout. Tapping a label selects it: that label
 * gets a bold typeface and a blue underline, and the other two get regular type and transparent
 * underlines. The constructor finds the child views and routes each label's click into setState.
 * setState is the only place that changes state; it restyles the labels and then notifies the
 * listener. Callers set texts and size through setLabels and may call setState to preselect a
 * segment. The listener is held only weakly, so callers must keep their own reference to it.
 */
package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import java.lang.ref.WeakReference

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.util.STFonts

class ThreeStateSegmentControl_Underline : RelativeLayout {
    /**
     * NONE is the starting state and highlights no segment; no tap ever produces it.
     */
    enum class THREE_SEGMENT_STATE_UNDERLINE {
        NONE, LEFT, CENTER, RIGHT
    }

    /**
     * Held weakly so this view does not keep the listener alive; once the listener is collected,
     * state changes are no longer reported.
     */
    internal var segmentControlListener: WeakReference<ThreeStateSegmentControlListener>? = null
    internal var state = THREE_SEGMENT_STATE_UNDERLINE.NONE

    internal var leftTV: TextView? = null
    internal var centerTV: TextView? = null
    internal var rightTV: TextView? = null
    internal var leftUnderline: View? = null
    internal var centerUnderline: View? = null
    internal var rightUnderline: View? = null

    internal var unreads: TextView? = null
    internal var unreadsBackground: View? = null

    internal var bottomUnderline: View? = null

    interface ThreeStateSegmentControlListener {
        fun onStateChanged(segmentControl: ThreeStateSegmentControl_Underline, state: THREE_SEGMENT_STATE_UNDERLINE)
    }

    /**
     * This is the only constructor and it needs an AttributeSet, so the view is created through
     * layout inflation. Inflating with this as root attaches the layout's children to this
     * RelativeLayout, which is why lookups through v find them.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val v = View.inflate(context, R.layout.three_state_segment_control_underline, this) as RelativeLayout

        leftTV = v.findViewById(R.id.leftText) as TextView?
        centerTV = v.findViewById(R.id.centerText) as TextView?
        rightTV = v.findViewById(R.id.rightText) as TextView?

        leftUnderline = v.findViewById(R.id.leftUnderline)
        centerUnderline = v.findViewById(R.id.centerUnderline)
        rightUnderline = v.findViewById(R.id.rightUnderline)

        leftTV?.setOnClickListener { view -> selectLeft(this@ThreeStateSegmentControl_Underline, view) }
        centerTV?.setOnClickListener { view -> selectCenter(this@ThreeStateSegmentControl_Underline, view) }
        rightTV?.setOnClickListener { view -> selectRight(this@ThreeStateSegmentControl_Underline, view) }

        unreads = v.findViewById(R.id.unreads) as TextView?
        unreadsBackground = v.findViewById(R.id.unreadsBackground)

        // The unread badge and its background start hidden. INVISIBLE, unlike GONE, still reserves
        // their space in the layout.
        unreads?.visibility = View.INVISIBLE
        unreadsBackground?.visibility = View.INVISIBLE

        bottomUnderline = v.findViewById(R.id.bottomUnderline)
    }

    private fun selectLeft(control: ThreeStateSegmentControl_Underline, v: View) {
        control.setState(THREE_SEGMENT_STATE_UNDERLINE.LEFT)
    }

    private fun selectCenter(control: ThreeStateSegmentControl_Underline, v: View) {
        control.setState(THREE_SEGMENT_STATE_UNDERLINE.CENTER)
    }

    private fun selectRight(control: ThreeStateSegmentControl_Underline, v: View) {
        control.setState(THREE_SEGMENT_STATE_UNDERLINE.RIGHT)
    }

    /**
     * COMPLEX_UNIT_PX makes size raw pixels, so 42f gives 42 px text on every screen density
     * instead of being scaled like sp. The same size applies to all three labels.
     */
    fun setLabels(left: String, center: String, right: String, size: Float) {
        leftTV?.text = left
        centerTV?.text = center
        rightTV?.text = right
        leftTV?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        centerTV?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        rightTV?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setSegmentControlListener(segmentControlListener: ThreeStateSegmentControlListener) {
        this.segmentControlListener = WeakReference(segmentControlListener)
    }

    fun setState(state: THREE_SEGMENT_STATE_UNDERLINE) {
        // Repeating the current state does nothing and sends no callback, so tapping the already
        // selected label is ignored. Because state starts as NONE, setState(NONE) on a fresh
        // control is also a no-op.
        if (this.state == state)
            return

        this.state = state

        when (this.state) {
            THREE_SEGMENT_STATE_UNDERLINE.LEFT -> {
                leftTV?.typeface = STFonts.SOURCESANSPRO_BOLD.typeface
                centerTV?.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                rightTV?.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface

                leftUnderline?.setBackgroundColor(ColorManager.STColors.ST_BLUE.color)
                centerUnderline?.setBackgroundColor(Color.TRANSPARENT)
                rightUnderline?.setBackgroundColor(Color.TRANSPARENT)
            }

            THREE_SEGMENT_STATE_UNDERLINE.CENTER -> {
                leftTV?.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                centerTV?.typeface = STFonts.SOURCESANSPRO_BOLD.typeface
                rightTV?.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface

                leftUnderline?.setBackgroundColor(Color.TRANSPARENT)
                centerUnderline?.setBackgroundColor(ColorManager.STColors.ST_BLUE.color)
                rightUnderline?.setBackgroundColor(Color.TRANSPARENT)
            }

            THREE_SEGMENT_STATE_UNDERLINE.RIGHT -> {
                leftTV?.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                centerTV?.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                rightTV?.typeface = STFonts.SOURCESANSPRO_BOLD.typeface

                leftUnderline?.setBackgroundColor(Color.TRANSPARENT)
                centerUnderline?.setBackgroundColor(Color.TRANSPARENT)
                rightUnderline?.setBackgroundColor(ColorManager.STColors.ST_BLUE.color)

            }

            // Moving to NONE records the state and still notifies the listener, but keeps the
            // fonts and underline colors of the previous selection.
            THREE_SEGMENT_STATE_UNDERLINE.NONE -> {}
        }

        // The listener runs synchronously after restyling and receives the new state; calling
        // setState from inside onStateChanged re-enters this method.
        if (segmentControlListener?.get() != null)
            segmentControlListener?.get()?.onStateChanged(this, state)
    }
}
