/*
 * Declares the steps the view model calls, each returning a UIState: loading the default calendar,
 * loading a date range with an optional day to focus, and selecting a day in loaded week data.
 */
package org.pelnenex.android.activity.explore.earningscalendar.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsCalendarDomain

interface EarningsCalendarUseCaseV2 {

    suspend fun getEarningsCalendarByDateRange2(
        from: String,
        to: String,
        targetDate: String?
    ): UIState

    suspend fun selectDay(
        position: Int,
        weekDisplayData: EarningsCalendarDomain
    ): UIState

    suspend fun loadEarningsCalendar(): UIState
}
