/*
 * Holds a scrubbed price, its change and percent change, with optional formatted forms and two
 * gesture flags; every field has a default.
 */
package org.pelnenex.android.activity.symbol.root.model

import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2

data class ScrubbingPriceChangeData(
    val newPrice: Double? = null,
    val newPriceFormatted: FormattedPriceV2? = null,
    val change : Double = 0.0,
    val changeFormatted: FormattedPriceV2? = null,
    val percentChange : Double = 0.0,
    val isSingleTap : Boolean = false,
    val isGestureEnd : Boolean = false
)
