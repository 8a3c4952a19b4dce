/*
 * Chart result as a sealed UIState: either chart data or an empty marker with nothing attached.
 */
package org.pelnenex.android.activity.symbol.feed.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.ChartDataDomain

sealed class SymbolChartUiState : UIState {
    data class SymbolChartDataSuccess(val symbolChartData: ChartDataDomain) :
        SymbolChartUiState()

    object SymbolChartDataEmpty :
        SymbolChartUiState()

}
