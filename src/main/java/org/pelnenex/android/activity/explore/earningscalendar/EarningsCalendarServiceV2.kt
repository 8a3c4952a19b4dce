/*
 * Retrofit declaration of the earnings calendar HTTP calls, where each suspend method issues a GET
 * relative to the Retrofit base URL and deserialises the body into its return type. The two
 * getEarningsCalendar overloads hit the same path, and one adds a date window.
 */
package org.pelnenex.android.activity.explore.earningscalendar

import org.pelnenex.android.activity.explore.earningscalendar.domain.CalendarResponseV2
import org.pelnenex.android.activity.explore.earningscalendar.domain.XigniteCalendarResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Service to fetch earnings calendar data
 */
interface EarningsCalendarServiceV2 {

    @GET("earnings")
    suspend fun getEarningsCalendar(
        @Query("country") country: String,
        @Query("date_from") fromDate: String,
        @Query("date_to") toDate: String
    ): CalendarResponseV2

    @GET("earnings")
    suspend fun getEarningsCalendar(
        @Query("country") country: String
    ): CalendarResponseV2

    /**
     * When the dates are left at their null defaults, Retrofit drops those query parameters, so
     * the request carries only country.
     */
    @GET("earnings-api/v1/earnings-call-events")
    suspend fun getEarningsCalendarXignite(
        @Query("country") country: String,
        @Query("date_from") fromDate: String? = null,
        @Query("date_to") toDate: String? = null
    ): XigniteCalendarResponse
}
