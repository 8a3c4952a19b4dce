/*
 * Property keys for the sort and filter events; the value strings are sent verbatim.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.analytics

enum class WatchlistProperties(val value: String) {
    FILTER("filter"),
    SORT_TYPE("SortType")
}
