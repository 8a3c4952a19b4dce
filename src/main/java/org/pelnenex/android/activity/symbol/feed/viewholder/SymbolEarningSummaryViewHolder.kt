/*
 * Shows the earnings summary view and binds it with the domain, its expanded state and the
 * listener when a summary is present, and hides the view otherwise. Recycling clears the view's
 * listener, so a reused holder needs bindSummary again before the view has a listener.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import org.pelnenex.android.activity.databinding.SymbolEarningsSummaryComponentBinding
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryListener
import org.pelnenex.android.activity.symbol.feed.model.SymbolEarningsSummaryDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class SymbolEarningSummaryViewHolder(private val binding: SymbolEarningsSummaryComponentBinding): BaseStreamViewHolder(binding.root) {
    override fun recycle() {
        binding.summaryView.clearListener()
    }
    fun bindSummary(symbolEarningsSummaryDomain: SymbolEarningsSummaryDomain?, earningsSummaryListener: EarningsSummaryListener?){
        binding.summaryView.also {summaryView ->
            symbolEarningsSummaryDomain
                ?.also {
                    summaryView.show()
                    summaryView.bind(
                        it.earningsSummarySymbolDomain,
                        earningsSummaryListener,
                        isDiscussableComponentExpanded = it.isExpanded
                    )
                }.orElseCompute { summaryView.hide() }
        }
    }
}
