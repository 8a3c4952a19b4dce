/*
 * Holds the trending crypto and equity ticker lists; either may be null.
 */
package org.pelnenex.android.activity.search.model.dto

import androidx.annotation.Keep

@Keep
data class SearchTrendingDTO(
    val crypto: List<PrefillTickerDTO>?,
    val equities: List<PrefillTickerDTO>?
)
