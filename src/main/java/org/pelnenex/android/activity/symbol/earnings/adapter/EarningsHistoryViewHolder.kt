package org.pelnenex.android.activity.symbol.earnings.adapter

import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.databinding.LayoutEpsTableValuesBinding
import org.pelnenex.android.activity.symbol.earnings.model.EarningsDisplayData

/**
 * [EarningsHistoryViewHolder] is a view holder for the earnings history.
 */
class EarningsHistoryViewHolder(
    private val binding: LayoutEpsTableValuesBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the dynamic values to the views.
     *
     * @param earningsDisplayData - The earnings history data.
     */
    fun bind(earningsDisplayData: EarningsDisplayData) {
        // All four texts and the result are overwritten on every bind, so a recycled row never
        // shows values from its previous item.
        with(binding) {
            valueText2.text = earningsDisplayData.period
            valueText1.text = earningsDisplayData.estimated
            valueText3.text = earningsDisplayData.reported
            valueText4.text = earningsDisplayData.surprise

            // Result styling is left to EarningsResultLayout, which picks the background and text
            // color for the result.
            resultLayout.setEarningsResult(earningsDisplayData.result)
        }
    }
}
