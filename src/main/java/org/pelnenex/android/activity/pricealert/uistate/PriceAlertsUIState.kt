/*
 * Outcomes of counting a ticker's price alerts: a count, or a separate state when there are none.
 */
package org.pelnenex.android.activity.pricealert.uistate

import org.pelnenex.android.activity.common.UIState

sealed class PriceAlertsUIState: UIState {
    data class GetPriceAlertsCountByTickerSuccess(val count: Int): PriceAlertsUIState()
    object GetPriceAlertsCountByTickerEmpty: PriceAlertsUIState()
}
