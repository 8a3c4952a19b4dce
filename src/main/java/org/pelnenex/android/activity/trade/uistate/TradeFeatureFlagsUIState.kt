/*
 * Two singleton UIState values marking the competitions feature as enabled or disabled.
 */
package org.pelnenex.android.activity.trade.uistate

import org.pelnenex.android.activity.common.UIState

sealed class TradeFeatureFlagsUIState : UIState {
    object competitionsEnabled : TradeFeatureFlagsUIState()
    object competitionsDisabled : TradeFeatureFlagsUIState()
}
