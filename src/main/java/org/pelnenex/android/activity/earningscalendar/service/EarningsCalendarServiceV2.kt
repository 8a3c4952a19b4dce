package org.pelnenex.android.activity.earningscalendar.service

import org.pelnenex.android.activity.model.calendar.CalendarResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Define suspending functions for network operations in the interface
 * This interface is implemented by Retrofit to perform network calls using coroutines.
 */
interface EarningsCalendarServiceV2 {

    /**
     * Retrofit leaves out query parameters whose value is null, so null dates send no date filter.
     */
    @GET("earnings")
    suspend fun getEarningsCalendar(@Query("country") country: String?,
                               @Query("date_from") fromDate: String?,
                               @Query("date_to") toDate: String?) : CalendarResponse?

    @GET("earnings")
    suspend fun getEarningsCalendar(@Query("country") country: String?) : CalendarResponse?

}
