/*
 * Lists the stream types the popular pager can show, each pairing a string value with the string
 * resource used as its tab title.
 */
package org.pelnenex.android.activity.streams.community

import androidx.annotation.StringRes
import org.pelnenex.android.activity.R

enum class CommunityPopularStreamType(val value: String, @StringRes val titleResId: Int) :
    StreamTypeInterface {
    ALL("all", R.string.all_title), WATCHLIST("watchlist", R.string.custom_watchlist_title), TRENDING_SYMBOLS(
        "symbol_trending",
        R.string.default_watchlist_title
    )
}
