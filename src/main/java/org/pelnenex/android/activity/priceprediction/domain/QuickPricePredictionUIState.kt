/*
 * States for the quick prediction card: success carrying its domain data, or a signal to hide the
 * card.
 */
package org.pelnenex.android.activity.priceprediction.domain

import org.pelnenex.android.activity.common.UIState

sealed class QuickPricePredictionUIState : UIState {
    data class QuickPredictionDataSuccess(
        val domain: QuickPricePredictionDomain,
    ) : QuickPricePredictionUIState()

    object QuickPredictionNoShow : QuickPricePredictionUIState()
}
