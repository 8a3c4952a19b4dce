/*
 * A ConstraintLayout that inflates its button layout straight into itself and routes buy and sell
 * clicks to the primary and secondary text views. The expanded flag is only stored here, and the
 * hide listeners set it back to false when their animations end.
 */
package org.pelnenex.android.activity.trade.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.AccordionTradeButtonsBinding

class AccordionTradeButtons
protected constructor(context: Context) : ConstraintLayout(context) {
    lateinit var tradeButton: AppCompatTextView
        private set
    var binding: AccordionTradeButtonsBinding = AccordionTradeButtonsBinding.inflate(LayoutInflater.from(context), this, true)
        private set

    private var expanded = false

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun setBuyClickListener(listener: View.OnClickListener) {
        binding.primaryText.setOnClickListener(listener)
    }

    fun setOffset(offset: Float) {
        // Sets the container's y position directly, so the offset is absolute rather than added.
        binding.buttonContainer.y = offset
    }

    fun setSellClickListener(listener: View.OnClickListener) {
        binding.secondaryText.setOnClickListener(listener)
    }
}
