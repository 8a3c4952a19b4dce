/*
 * Models the two outcomes of a symbol news load as UIState values. A non-empty load carries both
 * the raw response and its mapped display rows, and an empty load carries no data.
 */
package org.pelnenex.android.activity.symbol.root.news.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.news.NewsResponse
import org.pelnenex.android.activity.symbol.root.news.model.SymbolNewsDisplayListItem

sealed class SymbolNewsUIState : UIState {
    data class SymbolNewsSuccess(
        val newsResponse: NewsResponse, // raw response let's store
        val symbolNewsDisplayItemList: List<SymbolNewsDisplayListItem>, // mapped display list
    ) : SymbolNewsUIState()

    /**
     * A single shared object, because an empty result has no data to hold.
     */
    object SymbolNewsEmpty : SymbolNewsUIState()
}
