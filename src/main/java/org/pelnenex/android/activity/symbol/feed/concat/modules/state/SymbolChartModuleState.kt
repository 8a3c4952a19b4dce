package org.pelnenex.android.activity.symbol.feed.concat.modules.state

import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.symbol.feed.model.ChartDataDomain
import org.pelnenex.android.activity.symbol.fundamentals.uistate.FundamentalDomain

/**
 * UI state for the chart module.
 */
data class SymbolChartModuleState(
    val symbolAttributesWithPrice: SymbolAttributesWithPrice? = null,
    val fundamentalDomain: FundamentalDomain? = null,
    val chartData: ChartDataDomain? = null,
    val isFuturesSymbol: Boolean = false,
)
