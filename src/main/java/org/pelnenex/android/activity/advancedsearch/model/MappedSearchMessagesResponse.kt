/*
 * Pairs one search-messages result with flags for appending to earlier results and for gated
 * access.
 */
package org.pelnenex.android.activity.advancedsearch.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.model.Search.SearchMessageDomain

@Keep
data class MappedSearchMessagesResponse(
    val searchMessageResponse: SearchMessageDomain,
    val isAdditional: Boolean,
    val isGated: Boolean
)
