/*
 * Display-ready ranking row with change and price pre-styled as spans; var fields such as the
 * watchlist icon and isGated can change in place.
 */
package org.pelnenex.android.activity.ranking.model

import android.text.SpannableString
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

data class RankUI(
    val rank: Int,
    val symbolDomain: SymbolDomain,
    var change: SpannableString?,
    var price: String,
    var priceFormatted: SpannableString?,
    val changeColor: Int,
    var watchListDrawable: Int,
    var isGated: Boolean = false
)
