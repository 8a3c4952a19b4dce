/*
 * Declares the feed screen's loading steps: feed state from a given UI state, the header as tab UI
 * state, the footer, and a symbol's screen configuration. It also declares a non-suspending
 * analytics location lookup.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenConfigData
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState

interface SymbolFeedUseCase {
    suspend fun loadFeedState(symbolFeedTabUiState: UIState)

    fun getAnalyticsLocation(symbolFeedTabUiState: UIState): SymbolFeedAnalyticsLocation

    suspend fun loadFeedHeader(): SymbolFeedTabUiState

    suspend fun loadFeedFooter()

    suspend fun loadSymbolFeed(symbolName: String): SymbolScreenConfigData
}
