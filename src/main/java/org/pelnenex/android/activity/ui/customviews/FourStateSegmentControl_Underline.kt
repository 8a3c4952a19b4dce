/*
 * A four-segment tab bar. Tapping one of four inflated sub-layouts calls setState with the
 * matching state. That call bolds the segment's label, sets the other three labels regular, slides
 * the underline to that quarter of the control's width and then notifies the listener. setState
 * checks the current state first, so tapping the segment that is already selected does nothing.
 * The listener is held only through a WeakReference, so the caller must keep its own strong
 * reference or callbacks stop arriving.
 */
package org.pelnenex.android.activity.ui.customviews

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import java.lang.ref.WeakReference

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.util.STFonts

class FourStateSegmentControl_Underline(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Starts as NONE, so no label is bold and the underline stays at its layout position until the
     * first setState.
     */
    internal var state = FOUR_SEGMENT_STATE_UNDERLINE.NONE
    /**
     * Weakly held so this view does not keep the listener alive; get() may return null once it has
     * been collected.
     */
    internal var segmentControlListener: WeakReference<FourStateSegmentControlUnderlineListener>? = null

    private lateinit var leftTV: TextView
    private lateinit var centerLeftTV: TextView
    private lateinit var centerRightTV: TextView
    private lateinit var rightTV: TextView
    private lateinit var underline: View
    private lateinit var leftLayout: ConstraintLayout
    private lateinit var centerLeftLayout: ConstraintLayout
    private lateinit var centerRightLayout: ConstraintLayout
    private lateinit var rightLayout: ConstraintLayout
    internal var color = ColorManager.getColor()
    internal var white = Color.WHITE

    init {
        // Passing this as the root attaches the layout to this view and returns this view, which
        // is why the cast to ConstraintLayout holds.
        val root = inflate(context, R.layout.four_state_segment_control_underline, this) as ConstraintLayout
        this.leftTV = root.findViewById(R.id.leftText)
        this.centerLeftTV = root.findViewById(R.id.centerLeftText)
        this.centerRightTV = root.findViewById(R.id.centerRightText)
        this.rightTV = root.findViewById(R.id.rightText)
        this.underline = root.findViewById(R.id.underline)
        this.leftLayout = root.findViewById(R.id.leftLayout)
        this.centerLeftLayout = root.findViewById(R.id.centerLeftLayout)
        this.centerRightLayout = root.findViewById<View>(R.id.centerRightLayout) as ConstraintLayout
        this.rightLayout = root.findViewById<View>(R.id.rightLayout) as ConstraintLayout
        // Each segment's whole layout, not just its text, is the tap target, and each maps to
        // exactly one state.
        this.leftLayout.setOnClickListener {
            handleLeftClick(this, it)
        }
        this.centerLeftLayout.setOnClickListener {
            handleCenterLeftClick(this, it)
        }
        this.centerRightLayout.setOnClickListener {
            handleCenterRightClick(this, it)
        }
        this.rightLayout.setOnClickListener {
            handleRightClick(this, it)
        }
    }

    private fun handleLeftClick(segmentControl: FourStateSegmentControl_Underline, v: View) {
        segmentControl.setState(FOUR_SEGMENT_STATE_UNDERLINE.LEFT)
    }

    private fun handleCenterLeftClick(segmentControl: FourStateSegmentControl_Underline, v: View) {
        segmentControl.setState(FOUR_SEGMENT_STATE_UNDERLINE.CENTER_LEFT)
    }

    private fun handleCenterRightClick(segmentControl: FourStateSegmentControl_Underline, v: View) {
        segmentControl.setState(FOUR_SEGMENT_STATE_UNDERLINE.CENTER_RIGHT)
    }

    private fun handleRightClick(segmentControl: FourStateSegmentControl_Underline, v: View) {
        segmentControl.setState(FOUR_SEGMENT_STATE_UNDERLINE.RIGHT)
    }

    fun updateUnderline() {
        // Offsets are quarters of this control's current width, e.g. width 400 px gives
        // CENTER_LEFT 100, CENTER_RIGHT 200 and RIGHT 300. The width is read at call time, so
        // before layout it is 0 and every state maps to 0.
        val x: Float = when (this.state) {
            FOUR_SEGMENT_STATE_UNDERLINE.LEFT, FOUR_SEGMENT_STATE_UNDERLINE.NONE -> 0f
            FOUR_SEGMENT_STATE_UNDERLINE.CENTER_LEFT -> 0.25f * this.width
            FOUR_SEGMENT_STATE_UNDERLINE.CENTER_RIGHT -> 0.5f * this.width
            FOUR_SEGMENT_STATE_UNDERLINE.RIGHT -> 0.75f * this.width
        }
        // Animates translationX from its current value to x, so the slide starts wherever the
        // underline is now, relative to its laid-out position.
        val animator = ObjectAnimator.ofFloat(underline, "translationX", x)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 200
        animator.start()
    }

    fun setSegmentControlListener(segmentControlListener: FourStateSegmentControlUnderlineListener) {
        this.segmentControlListener = WeakReference(segmentControlListener)
    }

    /**
     * Returns early on the same state, so there is no re-animation and no duplicate callback.
     * Setting NONE from another state hits the else branch: the fonts keep their previous weights
     * while the underline moves to 0 and the listener is still told.
     */
    fun setState(state: FOUR_SEGMENT_STATE_UNDERLINE) {
        if (this.state == state) {
            return
        }
        this.state = state

        when (state) {
            FOUR_SEGMENT_STATE_UNDERLINE.LEFT -> {
                leftTV.typeface = STFonts.SOURCESANSPRO_BOLD.typeface
                centerLeftTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                centerRightTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                rightTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
            }
            FOUR_SEGMENT_STATE_UNDERLINE.CENTER_LEFT -> {
                leftTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                centerLeftTV.typeface = STFonts.SOURCESANSPRO_BOLD.typeface
                centerRightTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                rightTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
            }
            FOUR_SEGMENT_STATE_UNDERLINE.CENTER_RIGHT -> {
                leftTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                centerLeftTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                centerRightTV.typeface = STFonts.SOURCESANSPRO_BOLD.typeface
                rightTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
            }
            FOUR_SEGMENT_STATE_UNDERLINE.RIGHT -> {
                leftTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                centerLeftTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                centerRightTV.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                rightTV.typeface = STFonts.SOURCESANSPRO_BOLD.typeface
            }
            else -> {
            }
        }

        // The visuals are updated before the listener is notified, so the callback sees the new
        // state already drawn.
        updateUnderline()
        if (segmentControlListener?.get() != null) {
            segmentControlListener?.get()?.onStateChanged(this, state)
        }
    }

    /**
     * The size is taken in dp and applied to all four labels alike, so they stay uniform.
     */
    fun setTextSize(size: Float) {
        leftTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        centerLeftTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        centerRightTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        rightTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    /**
     * NONE is only the initial value; no tap produces it, and it positions the underline like
     * LEFT.
     */
    enum class FOUR_SEGMENT_STATE_UNDERLINE {
        NONE, LEFT, CENTER_LEFT, CENTER_RIGHT, RIGHT
    }

    interface FourStateSegmentControlUnderlineListener {

        fun onStateChanged(segmentControl: FourStateSegmentControl_Underline, state: FOUR_SEGMENT_STATE_UNDERLINE)

    }
}
