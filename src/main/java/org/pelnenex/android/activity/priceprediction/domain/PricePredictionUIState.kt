/*
 * Represents the three outcomes of validating a security for price prediction: success with plain
 * data, success with calendar data, or failure carrying nothing.
 */
package org.pelnenex.android.activity.priceprediction.domain

import org.pelnenex.android.activity.common.UIState

sealed class PricePredictionUIState : UIState {
    data class SecurityValidationSuccess(val domain: PricePredictionDomain) :
        PricePredictionUIState()

    data class SecurityValidationSuccessWithCalendar(val domain: PricePredictionCalendarDomain) :
        PricePredictionUIState()

    object SecurityValidationFailure : PricePredictionUIState()
}
