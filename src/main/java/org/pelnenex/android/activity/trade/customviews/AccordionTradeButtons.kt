package org.pelnenex.android.activity.trade.customviews

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.AccordionTradeButtonsBinding

class AccordionTradeButtons
protected constructor(context: Context) : ConstraintLayout(context) {
    lateinit var tradeButton: AppCompatTextView
        private set
    lateinit var binding: AccordionTradeButtonsBinding
        private set

    // Cleared by the hide listeners once their animation ends.
    private var expanded = false

    // Only stores the flag; it does not show, hide or animate any view.
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    // binding is lateinit, so calling this or the other listener setters before binding is
    // assigned throws.
    fun setBuyClickListener(listener: View.OnClickListener) {
        binding.primaryText.setOnClickListener(listener)
    }

    fun setOffset(offset: Float) {
        binding.buttonContainer.y = offset
    }

    fun setSellClickListener(listener: View.OnClickListener) {
        binding.secondaryText.setOnClickListener(listener)
    }
}
