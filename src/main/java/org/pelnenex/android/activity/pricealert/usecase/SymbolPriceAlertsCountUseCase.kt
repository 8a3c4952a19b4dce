package org.pelnenex.android.activity.pricealert.usecase

import org.pelnenex.android.activity.common.UIState

interface SymbolPriceAlertsCountUseCase {
    /**
     * A null ticker is passed on to the request as is.
     */
    suspend fun getPriceAlertsCountByTicker(ticker: String?): UIState
}
