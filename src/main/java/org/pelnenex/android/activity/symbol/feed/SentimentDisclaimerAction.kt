/*
 * A callable that logs a sentiment disclaimer click from the feed, for the symbol shown in the
 * fragment.
 */
package org.pelnenex.android.activity.symbol.feed

import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsEvent
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsLocation
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type

internal class SentimentDisclaimerAction(
    private val fragment: SymbolFeedsFragmentV2,
    private val type: SentimentDomainV2Type,
) : () -> Unit {
    override fun invoke() {
        // The analytics view comes from the view model for the sentiment type fixed at
        // construction.
        fragment.sentimentViewModel.trackSentimentEvent(
            SentimentAnalyticsEvent.SENTIMENT_DISCLAIMER_CLICKED,
            fragment.sentimentViewModel.analyticsViewFor(type),
            SentimentAnalyticsLocation.Feed,
            symbolName = fragment.symbolName,
        )
    }
}
