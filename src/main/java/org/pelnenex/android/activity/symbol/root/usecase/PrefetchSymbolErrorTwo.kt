/*
 * A second no-argument function object that likewise yields PrefetchSymbolError each time it is
 * invoked.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import org.pelnenex.android.activity.symbol.root.uistate.PrefetchSymbolUIState

internal object PrefetchSymbolErrorTwo : Function0<PrefetchSymbolUIState> {
    override fun invoke(): PrefetchSymbolUIState = PrefetchSymbolUIState.PrefetchSymbolError
}
