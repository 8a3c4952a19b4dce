/*
 * Wraps a SymbolRootFragmentV2 as a (UIState) -> Unit function, whose invoke forwards each state
 * to the fragment's handleRootState.
 */
package org.pelnenex.android.activity.symbol.root

import org.pelnenex.android.activity.common.UIState

internal class SetUpObserversHandler(
    private val receiver: SymbolRootFragmentV2,
) : Function1<UIState, Unit> {
    fun handleUiState(p0: UIState) {
        receiver.handleRootState(p0)
    }

    override fun invoke(p0: UIState): Unit {
        handleUiState(p0)
    }
}
