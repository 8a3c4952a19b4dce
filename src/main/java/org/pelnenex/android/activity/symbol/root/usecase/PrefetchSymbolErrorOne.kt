/*
 * A stateless singleton function object whose every call returns the PrefetchSymbolError UI state.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import org.pelnenex.android.activity.symbol.root.uistate.PrefetchSymbolUIState

internal object PrefetchSymbolErrorOne : Function0<PrefetchSymbolUIState> {
    override fun invoke(): PrefetchSymbolUIState = PrefetchSymbolUIState.PrefetchSymbolError
}
