package org.pelnenex.android.activity.home.customviews.watchlist.model

/**
 * The partner ad row of the watchlist; a tap opens url.
 */
data class WatchlistGeminiAd(
    val url: String
)
