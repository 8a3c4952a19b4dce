/*
 * Crypto tab set of feed, news and info, each holding its title string resource id.
 */
package org.pelnenex.android.activity.symbol.root.model

import org.pelnenex.android.R

enum class SymbolTabForCrypto(
    val tabTitle: Int
) {
    FEED(R.string.strings_284),
    NEWS(R.string.strings_1652),
    INFO(R.string.info_title)
    ;

    companion object: SymbolTabType
}
