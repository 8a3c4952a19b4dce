/*
 * Implements a two-option tab control. Tapping a label switches to LEFT or RIGHT: that label turns
 * bold, its underline turns ST_BLUE, and the other underline takes the theme colour. State changes
 * and taps on the left icon are both reported to a weakly held SegmentControlListener. Only the
 * (context, attrs) constructor inflates two_state_segment_control and assigns the lateinit views,
 * and the other methods rely on those views being assigned.
 */
package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.shared.core.base.common.AppColors.ColorPalette
import app.shared.core.base.common.AppColors.ThemeColor
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.util.STFonts

class TwoStateSegmentControl : RelativeLayout {
    interface SegmentControlListener {
        fun onStateChanged(
            control: TwoStateSegmentControl,
            newState: SegmentState
        )

        fun onIconClicked()
    }

    /**
     * Starts at NONE, so the first setState(LEFT) or setState(RIGHT) always restyles the labels
     * and notifies the listener.
     */
    internal var state = SegmentState.NONE

    lateinit var leftTV: TextView
    lateinit var rightTV: TextView
    lateinit var leftUnderline: View
    lateinit var rightUnderline: View
    lateinit var bottomUnderline: View
    lateinit var leftIcon: ImageView

    private var segmentControlListener: WeakReference<SegmentControlListener>? = null

    enum class SegmentState {
        NONE, LEFT, RIGHT
    }

    /**
     * This constructor, like the three-argument one, leaves the lateinit views unassigned. Reading
     * any of them then throws UninitializedPropertyAccessException.
     */
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val layout = inflate(context, R.layout.two_state_segment_control, this) as RelativeLayout
        leftTV = layout.findViewById(R.id.leftText)
        rightTV = layout.findViewById(R.id.rightText)
        leftUnderline = layout.findViewById(R.id.leftUnderline)
        rightUnderline = layout.findViewById(R.id.rightUnderline)

        leftTV.setOnClickListener { setState(SegmentState.LEFT) }
        rightTV.setOnClickListener { setState(SegmentState.RIGHT) }

        bottomUnderline = layout.findViewById(R.id.bottomUnderline)

        leftIcon = layout.findViewById(R.id.leftIcon)
        leftIcon.setOnClickListener { segmentControlListener?.get()?.onIconClicked() }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    fun hideBottomUnderline() {
        // INVISIBLE, unlike GONE, keeps the underline's space in the layout.
        bottomUnderline.visibility = View.INVISIBLE
    }

    fun setLabels(
        left: String,
        right: String
    ) {
        leftTV.text = left
        rightTV.text = right
    }

    // Highlights the selected side and notifies the listener when the state changes.
    fun setState(state: SegmentState) {
        // Re-selecting the current side, for example tapping the left label while in LEFT, returns
        // here with no restyle and no callback.
        if (this.state == state) {
            return
        }
        this.state = state
        // Example: from LEFT, setState(RIGHT) bolds rightTV, paints rightUnderline ST_BLUE and
        // gives leftUnderline the theme colour. NONE changes no styling, but it is still stored
        // and reported below.
        when (state)
        {
            SegmentState.LEFT ->
            {
                leftTV.typeface = STFonts.SOURCESANSPRO_BOLD.getTypeface()
                rightTV.typeface = STFonts.SOURCESANSPRO_REGULAR.getTypeface()
                leftUnderline.setBackgroundColor(ColorPalette.ST_BLUE.getColor())
                rightUnderline.setBackgroundColor(ThemeColor.color())
            }
            SegmentState.RIGHT ->
            {
                leftTV.typeface = STFonts.SOURCESANSPRO_REGULAR.getTypeface()
                rightTV.typeface = STFonts.SOURCESANSPRO_BOLD.getTypeface()
                leftUnderline.setBackgroundColor(ThemeColor.color())
                rightUnderline.setBackgroundColor(ColorPalette.ST_BLUE.getColor())
            }
            else -> {}
        }
        // Runs after the styling, so the listener sees the views already updated. It is skipped
        // silently if no listener is set or the listener has been collected.
        segmentControlListener?.get()?.onStateChanged(this, state)
    }

    fun setSegmentControlListener(segmentControlListener: SegmentControlListener) {
        // Replaces any earlier listener and keeps only a weak reference, so the caller must hold
        // the listener elsewhere.
        this.segmentControlListener = WeakReference(segmentControlListener)
    }
}
