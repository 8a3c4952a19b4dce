/*
 * Defines the five watchlist sort choices. Each one bundles a lowercase analytics key, a string
 * resource for its label and a drawable for its icon.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import androidx.annotation.DrawableRes
import org.pelnenex.android.R

/**
 * The order of the constants sets their ordinals and the order of values(), so reordering them
 * changes both. Renaming analyticsName changes what analytics receives but not what is shown.
 */
enum class SortOption(
    val analyticsName: String,
    val displayResId: Int,
    @DrawableRes val displayIcon: Int
) {
    MY_SORT(
        analyticsName = "my_sort",
        displayResId = R.string.watchlist_sort_my_order,
        displayIcon = R.drawable.ic_watchlist_sort_my_order
    ),
    A_Z(
        analyticsName = "a_z",
        displayResId = R.string.sym_sort_a_z,
        displayIcon = R.drawable.ic_watchlist_sort_az
    ),
    GAIN(
        analyticsName = "gain",
        displayResId = R.string.watchlist_sort_selected_gain,
        displayIcon = R.drawable.ic_watchlist_sort_gain
    ),
    LOSS(
        analyticsName = "loss",
        displayResId = R.string.watchlist_sort_selected_loss,
        displayIcon = R.drawable.ic_watchlist_sort_loss
    ),
    TRENDING(
        analyticsName = "trending",
        displayResId = R.string.watchlist_sort_selected_trending,
        displayIcon = R.drawable.ic_watchlist_sort_trending
    )
}
