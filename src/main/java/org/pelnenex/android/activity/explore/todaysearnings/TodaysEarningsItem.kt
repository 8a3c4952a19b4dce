/*
 * Carries one earnings row already formatted for display. Its texts are shown as given, and
 * priceChangeColor is a color resource id.
 */
package org.pelnenex.android.activity.explore.todaysearnings

data class TodaysEarningsItem(
    val symbol: String,
    val companyName: String,
    val currentPrice: String,
    val priceChange: String,
    val percentChange: Double,
    val priceChangeText: String,
    val priceChangeColor: Int,
    val previousClose: Float,
    val isInWatchlist: Boolean,
    val hasExtendedHours: Boolean,
    val extendedHoursPrice: String?,
    val extendedHoursChange: String?
)
