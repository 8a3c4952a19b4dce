/*
 * Tab set of FEED, NEWS, SENTIMENT, EARNINGS, FUNDAMENTALS and INFO in that order, each with its
 * title string resource id.
 */
package org.pelnenex.android.activity.symbol.root.model

import org.pelnenex.android.R

enum class SymbolTabWithSentimentAndEarnings(
    val tabTitle: Int
) {
    FEED(R.string.strings_284),
    NEWS(R.string.strings_1652),
    SENTIMENT(R.string.strings_1818),
    EARNINGS(R.string.common_earnings),
    FUNDAMENTALS(R.string.fundamentals_title),
    INFO(R.string.info_title);

    companion object : SymbolTabType
}
