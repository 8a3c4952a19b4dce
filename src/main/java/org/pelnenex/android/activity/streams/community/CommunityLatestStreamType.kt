/*
 * Lists the community stream kinds, each pairing a lowercase string key with a string resource for
 * its page title.
 */
package org.pelnenex.android.activity.streams.community

import org.pelnenex.android.R

enum class CommunityLatestStreamType(val value: String, val titleResId: Int) : StreamTypeInterface {
    /**
     * The key need not match the constant name: FOLLOWING carries "friends".
     */
    FOLLOWING("friends", R.string.page_title_trending_people_my_streams),
    WATCHLIST("watchlist", R.string.page_title_watchlist),
    TRENDING("trending", R.string.page_title_trending),
    SUGGESTED("suggested", R.string.page_title_suggested),
    CMT("cmt", R.string.page_title_self_)
}
