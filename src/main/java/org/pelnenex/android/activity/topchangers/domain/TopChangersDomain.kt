/*
 * Holds one display-ready top changers row: preformatted text, a styled percent change, and
 * resource ids for the watchlist icon and change color.
 */
package org.pelnenex.android.activity.topchangers.domain

import android.text.SpannableString

data class TopChangersDomain(
    val rank: Int,
    val name: String,
    val symbol: String,
    val symbolText: String,
    val lastPrice: String,
    val percentChange: SpannableString,
    var watchlistDrawable: Int,
    val changeColor: Int,
)
