/*
 * Declares the analytics events for a symbol's root screen: representative and alert taps, shares,
 * tab selection and page loads. Every tracking call suspends, while clearSession is a plain call.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation

interface SymbolRootAnalytics {

    suspend fun trackRepresentativeClicked(symbolName: String)
    suspend fun trackAlertTap(
        symbolName: String,
        symbolAlertCount: Int,
        hasExistingAlert: Boolean,
        isUserEmailVerified: Boolean
    )
    fun clearSession()
    suspend fun trackSymbolShare(symbolName: String)
    suspend fun trackTabSelected(selectedTab: String)
    /**
     * Page load event; only symbolName and the two ad and button flags are non-null, so the other
     * context may be absent.
     */
    suspend fun trackSymbolPageLoad(
        symbolName: String,
        symbolData: SymbolAttributesWithPrice?,
        symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation?,
        earningsCallInitializationDomain: EarningsCallInitializationDomain?,
        discussableParameters: DiscussableAnalyticsParameters?,
        hasGeminiTradeButton: Boolean,
        hasHelixAd: Boolean
    )
}
