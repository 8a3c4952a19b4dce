/*
 * Screen states for the earnings calendar: loading, success with the display model, or error.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

import androidx.annotation.StringRes
import org.pelnenex.android.activity.common.UIState

sealed class EarningsCalendarUIState : UIState {
    /**
     * A single shared object, since loading carries no data.
     */
    object Loading : EarningsCalendarUIState()

    data class EarningsCalendarDisplaySuccess(
        val displayResponse: EarningsCalendarDomain
    ) : EarningsCalendarUIState()

    /**
     * Holds a string resource id, so the message text is looked up from resources later.
     */
    data class EarningsCalendarError(@StringRes val messageResId: Int) : EarningsCalendarUIState()
}
