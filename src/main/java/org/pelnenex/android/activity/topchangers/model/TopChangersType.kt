/*
 * Lists the two top changers categories, each carrying the string resource id of its title.
 */
package org.pelnenex.android.activity.topchangers.model

import androidx.annotation.StringRes
import org.pelnenex.android.activity.R

enum class TopChangersType(@StringRes val titleResId: Int) {
    TOP_GAINERS(R.string.top_gainers),
    TOP_LOSERS(R.string.top_losers)
}
