package org.pelnenex.android.activity.explore.earningscalendar.repository

/**
 * Every return type is Any, so callers must cast results to the type the implementation produces.
 */
interface EarningsCalendarRepositoryV2 {

    suspend fun getEarningsCalendarByDateRange(
        country: String,
        fromDate: String,
        toDate: String
    ): Any

    suspend fun isSessionDataEnabled(): Any

    suspend fun getEarningsCalendar(country: String): Any
}
