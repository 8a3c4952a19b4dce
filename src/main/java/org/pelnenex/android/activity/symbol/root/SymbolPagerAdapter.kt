/*
 * Builds the pages of a ViewPager2 for one symbol screen, where the set and order of tabs depend
 * on which SymbolTabType layout the screen was given. getItemCount returns the number of entries
 * in that layout. createFragment, called by ViewPager2 for positions from 0 up to that count minus
 * one, matches the position against each entry's ordinal to pick the fragment. Both methods switch
 * over the same eight layouts, so they must be changed together, and a layout missing from either
 * throws NoWhenBranchMatchedException. getTabPosition lets callers turn a tab identifier into a
 * page index for the current layout.
 */
package org.pelnenex.android.activity.symbol.root

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.pelnenex.android.activity.symbol.about.SymbolAboutFragment
import org.pelnenex.android.activity.symbol.crypto.CryptoInfoFragment
import org.pelnenex.android.activity.symbol.crypto.CryptoStatsFragment
import org.pelnenex.android.activity.symbol.earnings.EarningsFragment
import org.pelnenex.android.activity.symbol.feed.SymbolFeedsFragmentV2
import org.pelnenex.android.activity.symbol.fundamentals.FundamentalFragment
import org.pelnenex.android.activity.symbol.root.model.SymbolTab
import org.pelnenex.android.activity.symbol.root.model.SymbolTabForCrypto
import org.pelnenex.android.activity.symbol.root.model.SymbolTabForCryptoWithSentiment
import org.pelnenex.android.activity.symbol.root.model.SymbolTabForCryptoWithSentimentAndStats
import org.pelnenex.android.activity.symbol.root.model.SymbolTabForCryptoWithStats
import org.pelnenex.android.activity.symbol.root.model.SymbolTabType
import org.pelnenex.android.activity.symbol.root.model.SymbolTabWithEarnings
import org.pelnenex.android.activity.symbol.root.model.SymbolTabWithSentimentAndEarnings
import org.pelnenex.android.activity.symbol.root.model.SymbolTabsEnum
import org.pelnenex.android.activity.symbol.root.model.SymbolTabwithSentiment
import org.pelnenex.android.activity.symbol.root.news.SymbolNewsFragment
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentFragmentV2

/**
 * Holds every input the pages need. fragment is passed to FragmentStateAdapter, which uses the
 * host fragment's child fragment manager and lifecycle for the pages. symbolName feeds most pages,
 * symbolMic only the earnings pages, hasSocialData only the feed page, and
 * isCryptoDataSectionEnabled only the INFO page of crypto layouts.
 */
class SymbolPagerAdapter(
    private val fragment: Fragment,
    private val symbolName: String,
    private val symbolMic: String?,
    private val symbolTabType: SymbolTabType,
    private val hasSocialData: Boolean,
    private val isCryptoDataSectionEnabled: Boolean
) : FragmentStateAdapter(fragment) {

    /**
     * FragmentStateAdapter expects a fresh Fragment from each call, so every branch constructs a
     * new instance instead of reusing one. The outer when picks the layout and the inner when
     * compares position with entry ordinals, so page order follows the declaration order of the
     * layout's entries. For example, if FEED is declared first, position 0 gives the feed page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (symbolTabType) {
            // Crypto layouts have no fundamentals or earnings pages. Any position that matches no
            // listed ordinal, such as one at or past itemCount, falls to the else branch and
            // throws IllegalStateException naming the position and itemCount.
            SymbolTabForCrypto -> when (position) {
                SymbolTabForCrypto.FEED.ordinal -> SymbolFeedsFragmentV2.newInstance(symbolName, hasSocialData)
                SymbolTabForCrypto.NEWS.ordinal -> SymbolNewsFragment.newInstance(symbolName)
                // With the crypto data section disabled, the INFO tab still exists but shows the
                // generic SymbolAboutFragment instead of CryptoInfoFragment, and the same choice
                // repeats in every crypto layout.
                SymbolTabForCrypto.INFO.ordinal -> if (isCryptoDataSectionEnabled) CryptoInfoFragment.newInstance(
                    symbolName
                ) else SymbolAboutFragment()

                else -> throw IllegalStateException("Incorrect position: $position for Adapter with itemCount = $itemCount")
            }

            // Same pages as SymbolTabForCrypto plus a STATS page built from symbolName. Each
            // page's position comes from its ordinal in this layout, not in any other.
            SymbolTabForCryptoWithStats -> when (position) {
                SymbolTabForCryptoWithStats.FEED.ordinal -> SymbolFeedsFragmentV2.newInstance(symbolName, hasSocialData)
                SymbolTabForCryptoWithStats.STATS.ordinal -> CryptoStatsFragment.newInstance(symbolName)
                SymbolTabForCryptoWithStats.NEWS.ordinal -> SymbolNewsFragment.newInstance(symbolName)
                SymbolTabForCryptoWithStats.INFO.ordinal -> if (isCryptoDataSectionEnabled) CryptoInfoFragment.newInstance(
                    symbolName
                ) else SymbolAboutFragment()

                else -> throw IllegalStateException("Incorrect position: $position for Adapter with itemCount = $itemCount")
            }

            SymbolTabForCryptoWithSentiment -> when (position) {
                SymbolTabForCryptoWithSentiment.FEED.ordinal -> SymbolFeedsFragmentV2.newInstance(
                    symbolName,
                    hasSocialData
                )

                SymbolTabForCryptoWithSentiment.SENTIMENT.ordinal -> SentimentFragmentV2.newInstance(
                    symbolName
                )

                SymbolTabForCryptoWithSentiment.NEWS.ordinal -> SymbolNewsFragment.newInstance(symbolName)
                SymbolTabForCryptoWithSentiment.INFO.ordinal -> if (isCryptoDataSectionEnabled) CryptoInfoFragment.newInstance(
                    symbolName
                ) else SymbolAboutFragment()

                else -> throw IllegalStateException("Incorrect position: $position for Adapter with itemCount = $itemCount")
            }

            SymbolTabForCryptoWithSentimentAndStats -> when (position) {
                SymbolTabForCryptoWithSentimentAndStats.FEED.ordinal -> SymbolFeedsFragmentV2.newInstance(
                    symbolName,
                    hasSocialData
                )

                SymbolTabForCryptoWithSentimentAndStats.STATS.ordinal -> CryptoStatsFragment.newInstance(
                    symbolName
                )

                SymbolTabForCryptoWithSentimentAndStats.SENTIMENT.ordinal -> SentimentFragmentV2.newInstance(
                    symbolName
                )

                SymbolTabForCryptoWithSentimentAndStats.NEWS.ordinal -> SymbolNewsFragment.newInstance(
                    symbolName
                )

                SymbolTabForCryptoWithSentimentAndStats.INFO.ordinal -> if (isCryptoDataSectionEnabled) CryptoInfoFragment.newInstance(
                    symbolName
                ) else SymbolAboutFragment()

                else -> throw IllegalStateException("Incorrect position: $position for Adapter with itemCount = $itemCount")
            }

            // Non-crypto layouts start here. INFO always uses SymbolAboutFragment regardless of
            // isCryptoDataSectionEnabled, and FundamentalFragment is built with no arguments, so
            // it gets no symbolName from this adapter.
            SymbolTab -> when (position) {
                SymbolTab.INFO.ordinal -> SymbolAboutFragment()
                SymbolTab.FEED.ordinal -> SymbolFeedsFragmentV2.newInstance(symbolName, hasSocialData)
                SymbolTab.FUNDAMENTALS.ordinal -> FundamentalFragment()
                SymbolTab.NEWS.ordinal -> SymbolNewsFragment.newInstance(symbolName)
                else -> throw IllegalStateException("Incorrect position: $position for Adapter with itemCount = $itemCount")
            }

            SymbolTabwithSentiment -> when (position) {
                SymbolTabwithSentiment.INFO.ordinal -> SymbolAboutFragment()
                SymbolTabwithSentiment.FEED.ordinal -> SymbolFeedsFragmentV2.newInstance(
                    symbolName,
                    hasSocialData
                )

                SymbolTabwithSentiment.FUNDAMENTALS.ordinal -> FundamentalFragment()
                SymbolTabwithSentiment.NEWS.ordinal -> SymbolNewsFragment.newInstance(symbolName)
                SymbolTabwithSentiment.SENTIMENT.ordinal -> SentimentFragmentV2.newInstance(
                    symbolName
                )

                else -> throw IllegalStateException("Incorrect position: $position for Adapter with itemCount = $itemCount")
            }

            SymbolTabWithSentimentAndEarnings -> when (position) {
                SymbolTabWithSentimentAndEarnings.INFO.ordinal -> SymbolAboutFragment()
                SymbolTabWithSentimentAndEarnings.FEED.ordinal -> SymbolFeedsFragmentV2.newInstance(
                    symbolName,
                    hasSocialData
                )

                SymbolTabWithSentimentAndEarnings.FUNDAMENTALS.ordinal -> FundamentalFragment()
                SymbolTabWithSentimentAndEarnings.NEWS.ordinal -> SymbolNewsFragment.newInstance(symbolName)
                SymbolTabWithSentimentAndEarnings.SENTIMENT.ordinal -> SentimentFragmentV2.newInstance(
                    symbolName
                )

                // Earnings pages take symbolMic, which may be null, instead of symbolName, and
                // both earnings layouts pass it through unchanged.
                SymbolTabWithSentimentAndEarnings.EARNINGS.ordinal -> EarningsFragment.newInstance(
                    symbolMic
                )

                else -> throw IllegalStateException("Incorrect position: $position for Adapter with itemCount = $itemCount")
            }

            SymbolTabWithEarnings -> when (position) {
                SymbolTabWithEarnings.INFO.ordinal -> SymbolAboutFragment()
                SymbolTabWithEarnings.FEED.ordinal -> SymbolFeedsFragmentV2.newInstance(
                    symbolName,
                    hasSocialData
                )

                SymbolTabWithEarnings.FUNDAMENTALS.ordinal -> FundamentalFragment()
                SymbolTabWithEarnings.NEWS.ordinal -> SymbolNewsFragment.newInstance(symbolName)
                SymbolTabWithEarnings.EARNINGS.ordinal -> EarningsFragment.newInstance(symbolMic)
                else -> throw IllegalStateException("Incorrect position: $position for Adapter with itemCount = $itemCount")
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Counts every entry of the active layout, so a layout whose values() has five entries yields
     * five pages at positions 0 to 4. An entry with no matching branch in createFragment would
     * still be counted and would throw when its page is created.
     */
    override fun getItemCount() = when (symbolTabType) {
        SymbolTab -> SymbolTab.values().size
        SymbolTabForCrypto -> SymbolTabForCrypto.values().size
        SymbolTabForCryptoWithStats -> SymbolTabForCryptoWithStats.values().size
        SymbolTabForCryptoWithSentiment -> SymbolTabForCryptoWithSentiment.values().size
        SymbolTabForCryptoWithSentimentAndStats -> SymbolTabForCryptoWithSentimentAndStats.values().size
        SymbolTabwithSentiment -> SymbolTabwithSentiment.values().size
        SymbolTabWithSentimentAndEarnings -> SymbolTabWithSentimentAndEarnings.values().size
        SymbolTabWithEarnings -> SymbolTabWithEarnings.values().size
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Delegates to the layout's positionOf, so the returned index refers to this adapter's current
     * layout and matches createFragment's ordinal mapping.
     */
    fun getTabPosition(symbolTabsEnum: SymbolTabsEnum) = symbolTabType.positionOf(symbolTabsEnum)
}
