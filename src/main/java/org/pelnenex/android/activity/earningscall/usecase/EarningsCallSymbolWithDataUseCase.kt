/*
 * Contract for turning a symbol name into a UI state for its earnings-call data.
 */
package org.pelnenex.android.activity.earningscall.usecase

import org.pelnenex.android.activity.common.UIState

interface EarningsCallSymbolWithDataUseCase {

    suspend fun getSymbolEarningsCallData(
        symbolName: String
    ): UIState
}
