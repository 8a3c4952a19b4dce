/*
 * Holds one index entry's symbol, price, change text, change percent, colour and show flag.
 */
package org.pelnenex.android.activity.home.trending.domain

import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

data class IndexDomainV2(
    val showIndex: Boolean,
    val symbolDomain: SymbolDomain,
    val change: String,
    val price: Double,
    val changePercent: Double,
    val changeColor: Int,
)
