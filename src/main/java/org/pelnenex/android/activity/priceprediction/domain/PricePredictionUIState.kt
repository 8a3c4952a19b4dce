package org.pelnenex.android.activity.priceprediction.domain

import org.pelnenex.android.activity.common.UIState

sealed class PricePredictionUIState : UIState {
    /**
     * The private constructor blocks construction from outside; the calendar variant is public.
     */
    data class SecurityValidationSuccess private constructor(val domain: PricePredictionDomain) :
        PricePredictionUIState()

    data class SecurityValidationSuccessWithCalendar(val domain: PricePredictionCalendarDomain) :
        PricePredictionUIState()

    object SecurityValidationFailure : PricePredictionUIState()
}
