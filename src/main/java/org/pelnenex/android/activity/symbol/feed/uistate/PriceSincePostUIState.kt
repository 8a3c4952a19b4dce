package org.pelnenex.android.activity.symbol.feed.uistate

import org.pelnenex.android.activity.common.UIState

sealed class PriceSincePostUIState : UIState {
    /**
     * Elements are untyped (List<*>), and the failure object carries no cause.
     */
    data class PriceQuotesSuccess(val domain: List<*>) : PriceSincePostUIState()
    object PriceQuotesFailure: PriceSincePostUIState()
}
