/*
 * Two UI outcomes for market hours: a success carrying the parsed hours, or a failure with no
 * data.
 */
package org.pelnenex.android.activity.markethours.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.markethours.model.MarketHours

sealed class MarketHoursUIState: UIState {
    data class MarketHoursSuccess(val response: MarketHours) : MarketHoursUIState()
    object MarketHoursFailure : MarketHoursUIState()
}
