/*
 * Lists the explore screen's tabs, each pairing a string key with a string resource for its label.
 */
package org.pelnenex.android.activity.explore

import androidx.annotation.StringRes
import org.pelnenex.android.activity.R

enum class ExploreTab(val tabName: String, @StringRes val displayResId: Int) {
    OVERVIEW("overview", R.string.overview),
    NEWS("news", R.string.news),
    EARNINGS("earnings", R.string.earnings),
}
