package org.pelnenex.android.activity.home.customviews.watchlist.model

/**
 * Both the list and its entries may be null, so callers must check each.
 */
data class SparklineDomain(val chartEntryList: List<Any?>?, val lineMinRange: Float, val lineMaxRange: Float)
