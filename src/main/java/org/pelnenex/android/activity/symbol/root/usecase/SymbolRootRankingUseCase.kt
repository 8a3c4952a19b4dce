/*
 * Contract for loading a symbol's combined ranking data as a UIState and for checking whether the
 * ranking feature is enabled.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.root.model.CombinedRank

public interface SymbolRootRankingUseCase {

    public suspend fun getCombinedRankingsDataForSymbol(
        symbolWithExchange: String
    ): UIState

    public suspend fun isRankingFeatureEnabled(): Boolean

}
