/*
 * Reports the result of prefetching a symbol: success carries its SymbolDomain, while the single
 * error object carries no detail.
 */
package org.pelnenex.android.activity.symbol.root.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

sealed class PrefetchSymbolUIState : UIState {

    data class PrefetchSymbolSuccess(val symbolDomain: SymbolDomain) : PrefetchSymbolUIState()

    object PrefetchSymbolError : PrefetchSymbolUIState()
}
