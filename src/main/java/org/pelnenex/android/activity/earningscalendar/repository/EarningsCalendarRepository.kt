package org.pelnenex.android.activity.earningscalendar.repository

import org.pelnenex.android.activity.model.calendar.CalendarResponse

/**
 * The repository handles data operations and abstracts them for the use case layer.
 */
interface EarningsCalendarRepository{
    /**
     * A null result means no calendar body was returned; callers must handle it.
     */
    suspend fun getEarningsCalendar(country: String?,
                               fromDate: String?,
                               toDate: String?) : CalendarResponse?

    suspend fun getEarningsCalendar(country: String?) : CalendarResponse?
}
