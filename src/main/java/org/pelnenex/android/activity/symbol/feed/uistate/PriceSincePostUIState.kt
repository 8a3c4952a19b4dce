package org.pelnenex.android.activity.symbol.feed.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem

sealed class PriceSincePostUIState : UIState {
    /**
     * Holds the updated price items; the failure object carries no cause.
     */
    data class PriceQuotesSuccess(val domain: List<MessageMultiPriceItem>) : PriceSincePostUIState()
    object PriceQuotesFailure: PriceSincePostUIState()
}
