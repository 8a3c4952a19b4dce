/*
 * Trending rank for one symbol, with its summary, button text resource, time and display flags.
 * @Parcelize makes it Parcelable, so every field, SymbolDomain included, must be parcelable too.
 */
package org.pelnenex.android.activity.symbol.whytrending.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

@Parcelize
data class TrendingRankDomain(
    val symbolRank: Int,
    val summary: String,
    val buttontextRes: Int,
    val showViewallTrending :Boolean,
    val time: String,
    val symbolDomain: SymbolDomain,
    val hideTrendingRank: Boolean,
    val overallTrendingRank: Int?,
    val symbolType: SymbolType
) : Parcelable
