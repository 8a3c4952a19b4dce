package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedUIState

/**
 * loadFeedState returns a bare state, while the header, footer and symbol loads return it wrapped
 * in UIState.
 */
interface SymbolFeedUseCase {
    suspend fun loadFeedState(symbolFeedTabUiState: UIState<SymbolFeedUIState>): SymbolFeedUIState

    fun getAnalyticsLocation(symbolFeedTabUiState: UIState<SymbolFeedUIState>): SymbolFeedAnalyticsLocation

    suspend fun loadFeedHeader(): UIState<SymbolFeedUIState>

    suspend fun loadFeedFooter(): UIState<SymbolFeedUIState>

    suspend fun loadSymbolFeed(symbolName: String): UIState<SymbolFeedUIState>
}
