package org.pelnenex.android.activity.viewmodel.fullscreenchart

import org.pelnenex.android.activity.model.symbol.SymbolData
import org.pelnenex.android.activity.model.symbol.SymbolPrices

/**
 * UI state for the full-screen symbol chart.
 */
data class FullScreenChartUiState(
    val symbolPrices: SymbolPrices? = null,
    val symbolData: SymbolData? = null,
    val errorMessage: String? = null
)
