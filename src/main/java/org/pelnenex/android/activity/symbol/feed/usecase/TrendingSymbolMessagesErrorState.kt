/*
 * A no-argument function object that always returns SymbolFeedError, for use as an error-state
 * supplier.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedUIState

internal class TrendingSymbolMessagesErrorState : () -> SymbolFeedUIState {
    override fun invoke(): SymbolFeedUIState {
        return SymbolFeedUIState.SymbolFeedError
    }
}
