/*
 * Lists the reply sort choices. Each choice has a query string, a display string resource and an
 * analytics value.
 */
package org.pelnenex.android.activity.coversation.domain

import androidx.annotation.StringRes
import org.pelnenex.android.R

enum class ReplySortOption(
    val queryValue: String,
    @param:StringRes val displayResId: Int,
    val analyticsValue: String,
) {
    /**
     * The strings can differ: TOP sends "popular" as its query value but reports "top" to
     * analytics.
     */
    TOP("popular", R.string.popular, "top"),
    LATEST("latest", R.string.latest_replies, "latest"),
    OLDEST("oldest", R.string.oldest_replies, "oldest");

    companion object {
        fun getDefault(): ReplySortOption = TOP
    }
}
