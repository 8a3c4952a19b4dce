/*
 * Declares a segmented control with six states, a selected label, view binding and a weakly held
 * listener. updateDividerPosition places the divider under the selected label. The state can be
 * set only from inside the class.
 */
package org.pelnenex.android.activity.ui.customviews

import android.widget.TextView

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

import java.lang.ref.WeakReference

import org.pelnenex.android.activity.databinding.SegmentedControlBinding

class SegmentedControl constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Reading this before it is assigned throws, since it is lateinit with no initial value.
     */
    lateinit var state: SegmentedControlState
        private set
    private lateinit var selectedLabel: TextView
    private lateinit var binding: SegmentedControlBinding
    private var segmentedControlListenerRef: WeakReference<SegmentedControlListener>? = null

    // Moves the divider under the selected label, relative to the label container
    private fun updateDividerPosition(segmentedControl: SegmentedControl) {
        val binding = segmentedControl.binding
        // The label's x is relative to the label container, so the container's x is added: a
        // container at 16 px and a label at 100 px put the divider at 116 px.
        binding.divider.x = binding.labelContainer.x + segmentedControl.selectedLabel.x
    }

    fun setSegmentedControlListener(segmentedControlListener: SegmentedControlListener?) {
        // Even a null argument is wrapped, so the reference is never null afterwards, but get()
        // then returns null.
        segmentedControlListenerRef = WeakReference(segmentedControlListener)
    }

    /**
     * NOT_SET is the one value that marks no segment as chosen.
     */
    enum class SegmentedControlState {
        LEFT,
        CENTER_LEFT,
        CENTER,
        CENTER_RIGHT,
        RIGHT,
        NOT_SET}

    interface SegmentedControlListener {

    }

}
