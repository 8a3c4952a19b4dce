package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * The status line of a price prediction: its label and the color the label is shown in.
 */
data class PredicationStatus(
    @StringRes val textRes: Int,
    @ColorRes val colorRes: Int
)
