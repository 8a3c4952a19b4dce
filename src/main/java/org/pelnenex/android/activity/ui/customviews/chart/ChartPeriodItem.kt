/*
 * A chart period button that inflates its label layout into itself, remembers which Period it
 * stands for and switches the label between a highlighted and a plain look when its selector tells
 * it to.
 */
package org.pelnenex.android.activity.ui.customviews.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.ChartPeriodItemBinding

class ChartPeriodItem(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: ChartPeriodItemBinding = ChartPeriodItemBinding.inflate(LayoutInflater.from(context), this, true)
    var period: Period = Period.ONE_DAY

    /**
     * Selected gives white text on the rounded container drawable, while unselected restores the
     * regular text color and removes the background entirely.
     */
    fun setState(selected: Boolean) {
        binding.apply {
            if (selected) {
                label.setTextColor(ContextCompat.getColor(label.context, R.color.white))
                label.background = ContextCompat.getDrawable(label.context, R.drawable.rounded_container)
            } else {
                label.setTextColor(ContextCompat.getColor(label.context, R.color.RegularText))
                label.background = null
            }
        }
    }

    fun setTimeframe(period: Period) {
        this.period = period
        binding.label.text = context.getString(period.displayResId)
    }

}
