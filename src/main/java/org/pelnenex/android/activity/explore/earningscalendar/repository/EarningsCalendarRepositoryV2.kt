/*
 * Declares earnings calendar data access by country, with or without an explicit date range, plus
 * a session-data switch; both fetch methods may return null.
 */
package org.pelnenex.android.activity.explore.earningscalendar.repository

import org.pelnenex.android.activity.explore.earningscalendar.domain.CalendarResponseV2

interface EarningsCalendarRepositoryV2 {

    suspend fun getEarningsCalendarByDateRange(
        country: String,
        fromDate: String,
        toDate: String
    ): CalendarResponseV2?

    suspend fun isSessionDataEnabled(): Boolean

    suspend fun getEarningsCalendar(country: String): CalendarResponseV2?
}
