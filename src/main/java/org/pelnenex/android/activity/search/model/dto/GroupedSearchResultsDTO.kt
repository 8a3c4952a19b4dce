/*
 * One titled group of search results, whose items stay untyped maps of field name to value and may
 * be null.
 */
package org.pelnenex.android.activity.search.model.dto

import androidx.annotation.Keep

@Keep
data class GroupedSearchResultsDTO(
    val title: String,
    val items: List<Map<String, Any>>?
)
