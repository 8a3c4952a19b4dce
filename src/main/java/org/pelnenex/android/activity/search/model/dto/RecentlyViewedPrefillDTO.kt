/*
 * Pairs a recently viewed item type with that item's raw fields, held as a string-keyed map.
 */
package org.pelnenex.android.activity.search.model.dto

import androidx.annotation.Keep
import org.pelnenex.android.activity.search.model.SearchRecentlyViewedItemType

@Keep
data class RecentlyViewedPrefillDTO(
    val type: SearchRecentlyViewedItemType?,
    val item: Map<String, Any>?
)
