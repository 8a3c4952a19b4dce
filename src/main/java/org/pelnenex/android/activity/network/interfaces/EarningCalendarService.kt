/*
 * Declares two Retrofit GET calls to the earnings endpoint that return an RxJava Observable of
 * CalendarResponse.
 */
package org.pelnenex.android.activity.network.interfaces

import org.pelnenex.android.activity.model.calendar.CalendarResponse

import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

interface EarningCalendarService {
    /**
     * Filters by country and a date range; Retrofit leaves out any query parameter passed as null.
     */
    @GET("earnings")
    fun getEarningsCalendar(
        @Query("country") country: String?,
        @Query("date_from") fromDate: String?,
        @Query("date_to") toDate: String?
    ): Observable<CalendarResponse>?

    @GET("earnings")
    fun getEarningsCalendar(@Query("country") country: String?): Observable<CalendarResponse>?
}
