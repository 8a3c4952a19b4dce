/*
 * Binds an optional TrendingRankDomain into a card that shows an overall-rank summary and a rank
 * title, which differs for crypto symbols. Taps on the root or on reasonOne give a virtual-key
 * haptic and then pass the bound domain to the optional listener. Because holders are reused, each
 * bind re-shows any views that an earlier bind hid.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.HapticFeedbackConstants
import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.LayoutWhyItsTrendingBinding
import org.pelnenex.android.activity.symbol.feed.listeners.WhyItsTrendingListener
import org.pelnenex.android.activity.symbol.whytrending.domain.SymbolType
import org.pelnenex.android.activity.symbol.whytrending.domain.TrendingRankDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class WhyItsTrendingViewHolder(
    private val binding: LayoutWhyItsTrendingBinding,
    private val listener: WhyItsTrendingListener?,
) : BaseStreamViewHolder(binding.root) {

    /**
     * Only the reasonOne listener is cleared here; the root listener stays until the next non-null
     * bind replaces it.
     */
    override fun recycle() {
        binding.reasonOne.setOnClickListener(null)
    }

    /**
     * A null domain hides the whole root. A null overallTrendingRank hides only the rank text and
     * separator dot, and the title still binds.
     */
    fun bindRank(trendingRankDomain: TrendingRankDomain?) {
        trendingRankDomain?.let { trendingRankDomainLet ->
            binding.root.show()
            trendingRankDomainLet.overallTrendingRank
                ?.let {
                    // The rank text is re-shown for the same reason, since an earlier bind without
                    // an overall rank hid it.
                    binding.overallRankTv.apply {
                        show()
                        text = context.getString(
                            R.string.symbol_feed_trending_summary,
                            it,
                        )
                    }
                    binding.separatorDotTv.show()
                }.orElseCompute {
                    hideRankViews(binding = binding)
                }
            // Only SymbolType.CRYPTO takes the crypto title; every other type uses the generic
            // one, and both format symbolRank into the string.
            if (trendingRankDomainLet.symbolType == SymbolType.CRYPTO) {
                binding.titleText.text =
                    binding.titleText.context.getString(
                        R.string.why_trending_crypto_symbol_rank_title,
                        trendingRankDomainLet.symbolRank,
                    )
            } else {
                binding.titleText.text =
                    binding.titleText.context.getString(
                        R.string.why_trending_symbol_rank_title,
                        trendingRankDomainLet.symbolRank,
                    )
            }
            // Both listeners capture this bind's domain, so a tap reports the item that was bound
            // most recently.
            binding.root.setOnClickListener { view ->
                onRootClick(trendingRankDomainLet, view)
            }
            binding.reasonOne.setOnClickListener { view ->
                onDetailClick(trendingRankDomainLet, view)
            }
        }.orElseCompute {
            hideContainer(binding = binding)
        }
    }

    private fun hideRankViews(binding: LayoutWhyItsTrendingBinding) {
        binding.overallRankTv.hide()
        binding.separatorDotTv.hide()
    }

    private fun onRootClick(
        trendingRankDomain: TrendingRankDomain,
        view: View,
    ) {
        performHapticClick(view, trendingRankDomain)
    }

    private fun onDetailClick(
        trendingRankDomain: TrendingRankDomain,
        view: View,
    ) {
        performHapticClick(view, trendingRankDomain)
    }

    private fun hideContainer(binding: LayoutWhyItsTrendingBinding) {
        binding.root.hide()
    }

    private fun performHapticClick(
        view: View,
        trendingRankDomain: TrendingRankDomain,
    ) {
        // The flag is turned on first so that the view's own haptic setting does not skip
        // performHapticFeedback; the listener is told after the vibration, and a null listener
        // leaves only the haptic.
        view.isHapticFeedbackEnabled = true
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        listener?.onTrendingRankSelected(trendingRankDomain)
    }
}
