/*
 * Response shape for grouped search: a status plus a results list that may be absent, so callers
 * must handle null.
 */
package org.pelnenex.android.activity.search.model.dto

import androidx.annotation.Keep
import org.pelnenex.android.activity.common.model.Response

@Keep
data class GroupedSearchDTO(
    val status: Response,
    val results: List<GroupedSearchResultsDTO>?
)
