/*
 * Suspending contract that yields a UIState for earnings, looked up by symbol or by tab.
 */
package org.pelnenex.android.activity.symbol.earnings.usecase

import org.pelnenex.android.activity.common.UIState

interface EarningsUseCase {
    suspend fun fetchEarningsForSymbol(symbolMic: String?): UIState
    suspend fun fetchEarningsForTab(selectedTab: Int): UIState
}
