/*
 * Models each price-stream update the UI can receive as a case of a sealed hierarchy, so a when
 * over SocketSymbolPriceUiState can be checked for every case. Each case carries only the data its
 * own update needs.
 */
package org.pelnenex.android.activity.symbol.root.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeData
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetails
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetailsV2

sealed class SocketSymbolPriceUiState : UIState {
    /**
     * Carries no data, and as an object it is one shared instance compared by identity.
     */
    object SocketSymbolPriceNoChange: SocketSymbolPriceUiState()

    /**
     * Pairs the formatted StockPriceDetails with the raw SymbolQuoteV2PriceDTO and the Period they
     * belong to, while lastUpdatedTime may be null.
     */
    data class SocketSymbolPriceReceivedV2(
        val stockPriceDetails: StockPriceDetails,
        val lastUpdatedTime: String?,
        val period: Period,
        val symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ) : SocketSymbolPriceUiState()

    /**
     * Both change fields and marketTimeStringRes are nullable, so a consumer must handle either
     * form being absent, and only period is always present.
     */
    data class StockPriceDetailsOnPeriodChange(
        val formattedPricePercentageChangeData: FormattedPricePercentageChangeData?,
        val formattedPricePercentageChangeDomainV2: FormattedPricePercentageChangeDomainV2?,
        val marketTimeStringRes: Int?,
        val period: Period
    ) : SocketSymbolPriceUiState()

    /**
     * Wraps a single PriceDetailsV2, and data class equality compares cases by that one value.
     */
    data class SocketSymbolPriceDetailsChangeV2(
        val priceDetailsV2: PriceDetailsV2
    ) : SocketSymbolPriceUiState()

    data class SocketSymbolPriceDetailsChange(
        val priceDetails: PriceDetails
    ) : SocketSymbolPriceUiState()
}
