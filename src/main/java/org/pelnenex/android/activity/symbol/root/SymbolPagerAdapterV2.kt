/*
 * Gives ViewPager2 one page per entry of listOfTabs and picks each page's fragment class by tab
 * type, passing along the symbol data that fragment needs. Page count and positions come straight
 * from listOfTabs, so indexOfTab maps a tab type back to the position to select.
 * FragmentStateAdapter calls createFragment only when a page has to be built.
 */
package org.pelnenex.android.activity.symbol.root

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.pelnenex.android.activity.symbol.about.SymbolAboutFragment
import org.pelnenex.android.activity.symbol.crypto.CryptoInfoFragment
import org.pelnenex.android.activity.symbol.crypto.CryptoStatsFragment
import org.pelnenex.android.activity.symbol.earnings.EarningsFragment
import org.pelnenex.android.activity.symbol.feed.SymbolFeedsFragmentV4
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.fundamentals.ContractSpecsFragment
import org.pelnenex.android.activity.symbol.fundamentals.FundamentalFragment
import org.pelnenex.android.activity.symbol.root.model.SymbolTabTypeV2
import org.pelnenex.android.activity.symbol.root.news.SymbolNewsFragment
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentFragmentV2

class SymbolPagerAdapterV2(
    parentFragment: Fragment,
    private val symbolDomain: SymbolDomain?,
    private val hasSocialData: Boolean,
    private val earningsCallScreenContext: Int,
    private val listOfTabs: List<SymbolTabTypeV2>,
    private val videoPairId: String
) : FragmentStateAdapter(parentFragment) {

    override fun getItemCount(): Int = listOfTabs.size

    /**
     * Returns -1 when the tab is not in listOfTabs, and returns the first position when the tab
     * appears more than once.
     */
    fun indexOfTab(symbolTabType: SymbolTabTypeV2): Int {
        return listOfTabs.indexOf(symbolTabType)
    }

    /**
     * The position must be in 0 until listOfTabs.size, because anything outside that range makes
     * the list lookup throw IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        val tab = listOfTabs[position]
        // A null symbolDomain or symbol becomes an empty string, so tabs that take only the symbol
        // text still get a non-null value. CHART, NEWS and EARNINGS read from the possibly null
        // domain instead.
        val symbol = symbolDomain?.symbol ?: ""
        // The when has no else branch, so adding a SymbolTabTypeV2 value stops compilation here
        // until that value gets its own branch.
        return when (tab) {
            SymbolTabTypeV2.CHART -> SymbolFeedsFragmentV4.newInstance(
                symbolDomain,
                hasSocialData,
                earningsCallScreenContext,
                videoPairId
            )
            SymbolTabTypeV2.NEWS -> SymbolNewsFragment.newInstance(symbol, symbolDomain)
            SymbolTabTypeV2.SENTIMENT -> SentimentFragmentV2.newInstance(symbol)
            SymbolTabTypeV2.EARNINGS -> EarningsFragment.newInstance(symbolDomain?.symbolMic)
            // FUNDAMENTALS, CONTRACT_SPECS and ABOUT are built with no arguments, so this adapter
            // passes them no symbol.
            SymbolTabTypeV2.FUNDAMENTALS -> FundamentalFragment()
            SymbolTabTypeV2.CONTRACT_SPECS -> ContractSpecsFragment()
            SymbolTabTypeV2.ABOUT -> SymbolAboutFragment()
            SymbolTabTypeV2.INFO -> CryptoInfoFragment.newInstance(symbol)
            SymbolTabTypeV2.STATS -> CryptoStatsFragment.newInstance(symbol)
        }
    }
}
