/*
 * Holds one trending symbol's display data: the price as plain and optionally styled text, the
 * percentage change, colours for the line, the change and the sparkline, and optional sparkline,
 * trends, logo, name and timestamp.
 */
package org.pelnenex.android.activity.home.trending.domain

import android.text.SpannableString
import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

/**
 * isLiveEvent is a var, so flipping it changes equals and hashCode.
 */
data class TrendingDomain(
    val symbolDomain: SymbolDomain,
    val symbolPrice: String,
    val symbolPriceFormatted: SpannableString?,
    val percentageChange: String,
    val lineColor: Int,
    val percentageChangeColor: Int,
    val sparklineColor: Int,
    var isLiveEvent: Boolean,
    val sparklineDomain: SparklineDomain?,
    val trends: TrendsDomain?,
    val logoUrl: String?,
    val companyName: String?,
    val timestamp: String?,
    val isLogosForTrendingCarouselOnHomePageEnabled: Boolean,
)
