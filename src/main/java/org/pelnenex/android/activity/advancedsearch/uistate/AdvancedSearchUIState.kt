/*
 * Defines the closed set of results for advanced search: a success carrying mapped messages or
 * symbol counts, or a failure with no payload for each of the two requests.
 */
package org.pelnenex.android.activity.advancedsearch.uistate

import org.pelnenex.android.activity.advancedsearch.model.MappedSearchMessagesResponse
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.Search.SearchSymbolCountsResponse

sealed class AdvancedSearchUIState : UIState {

    data class AdvancedSearchMessageSuccess(val response: MappedSearchMessagesResponse) :
        AdvancedSearchUIState()

    /**
     * Failures carry no error detail, so callers can tell only which request failed, not why.
     */
    object AdvancedSearchMessageFailure : AdvancedSearchUIState()

    data class AdvancedSearchSymbolCountsSuccess(val response: SearchSymbolCountsResponse) :
        AdvancedSearchUIState()

    object AdvancedSearchSymbolCountsFailure : AdvancedSearchUIState()

}
