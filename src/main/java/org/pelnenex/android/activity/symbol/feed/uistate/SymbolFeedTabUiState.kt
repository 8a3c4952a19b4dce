/*
 * Two tab states, latest and trending, as singleton objects compared by identity.
 */
package org.pelnenex.android.activity.symbol.feed.uistate

import org.pelnenex.android.activity.common.UIState

sealed class SymbolFeedTabUiState : UIState {
    object LatestTab : SymbolFeedTabUiState()
    object TrendingTab : SymbolFeedTabUiState()
}
