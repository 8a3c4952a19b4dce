/*
 * Contract for reordering a calendar response's daily stock lists around the user's watchlist
 * symbols.
 */
package org.pelnenex.android.activity.earningscalendar.usecase

import org.pelnenex.android.activity.explore.earningscalendar.domain.CalendarResponseV2

interface EarningsCalendarSortUseCase {
    suspend fun sortCalendarResponse(
        calendarResponse: CalendarResponseV2,
        watchlistSymbols: List<String>,
        isIndiaExperience: Boolean,
    ): CalendarResponseV2
}
