/*
 * Base tab set of feed, news, fundamentals and info, each holding a title string resource id.
 */
package org.pelnenex.android.activity.symbol.root.model

import org.pelnenex.android.R

enum class SymbolTab(
    val tabTitle: Int
) {
    FEED(R.string.strings_284),
    NEWS(R.string.strings_1652),
    FUNDAMENTALS(R.string.fundamentals_title),
    INFO(R.string.info_title);

    companion object : SymbolTabType
}
