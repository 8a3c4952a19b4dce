/*
 * Declares two suspending lookups: one returns a UI state built from trending symbols, the other a
 * flow of boolean-tagged symbol result lists.
 */
package org.pelnenex.android.activity.home.trending.usecase

import kotlinx.coroutines.flow.Flow
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.symbol.SymbolSearchResultItem

interface TrendingSymbolsForSearchUseCase {

    suspend fun getFilterBasedDefaultTrendingSymbolsForBuildWatchlistCase(): UIState

    suspend fun getCryptotwitsSymbols(): Flow<Pair<Boolean, List<SymbolSearchResultItem>>>
}
