/*
 * Tab set that adds EARNINGS after NEWS and keeps FUNDAMENTALS, without SENTIMENT; entries hold
 * title string resource ids.
 */
package org.pelnenex.android.activity.symbol.root.model

import org.pelnenex.android.R

enum class SymbolTabWithEarnings(val tabTitle: Int) {
    FEED(R.string.strings_284),
    NEWS(R.string.strings_1652),
    EARNINGS(R.string.common_earnings),
    FUNDAMENTALS(R.string.fundamentals_title),
    INFO(R.string.info_title);

    companion object : SymbolTabType
}
