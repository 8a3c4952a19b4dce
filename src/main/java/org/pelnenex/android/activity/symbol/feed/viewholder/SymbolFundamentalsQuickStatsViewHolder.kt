/*
 * Fills up to four fixed stat slots in a quick-stats cell from the domain's stats map and routes
 * taps on the row and the icon to the symbol news screen.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import org.pelnenex.android.activity.databinding.SymbolFundamentalsQuickStatsBinding
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.model.SymbolFundamentalsQuickStatsDomain

class SymbolFundamentalsQuickStatsViewHolder(
    private val binding: SymbolFundamentalsQuickStatsBinding,
    private val navigationActions: NavigationActions?,
) : BaseStreamViewHolder(binding.root) {

    /**
     * Slot order is fixed; label text comes from each entry's key, so a slot shows whatever stat
     * lands at its position, not necessarily the one its view id names.
     */
    private val statViews = listOf(
        StatViews(
            container = binding.statItemMarketCap,
            label = binding.labelMarketCap,
            value = binding.valueMarketCap
        ),
        StatViews(
            container = binding.statItemVolume,
            label = binding.labelVolume,
            value = binding.valueVolume
        ),
        StatViews(
            container = binding.statItem52WeekHigh,
            label = binding.label52WeekHigh,
            value = binding.value52WeekHigh
        ),
        StatViews(
            container = binding.statItem52WeekLow,
            label = binding.label52WeekLow,
            value = binding.value52WeekLow
        ),
    )

    private fun onStatClicked(view: View) {
        navigationActions?.openSymbolNews()
    }

    override fun recycle() {
        binding.statRowFive.setOnClickListener(null)
        binding.icon.setOnClickListener(null)
    }

    fun bind(domain: SymbolFundamentalsQuickStatsDomain) {
        // Hiding every slot first clears stats left from a previous bind of this reused view.
        statViews.forEach {
            it.container.isVisible = false
        }

        domain.stats.entries.forEachIndexed { index, entry ->
            statViews.getOrNull(index)?.let {
                it.container.isVisible = true
                it.label.setText(entry.key.labelRes)
                it.value.text = entry.value
            }
        }

        View.OnClickListener { onStatClicked(it) }.also {
            binding.statRowFive.setOnClickListener(it)
            binding.icon.setOnClickListener(it)
        }
    }

    private data class StatViews(
        val container: View,
        val label: TextView,
        val value: TextView,
    )
}
