/*
 * Declares the Retrofit call that fetches the earnings calendar JSON, either with no range or
 * between two dates.
 */
package org.pelnenex.android.activity.network.interfaces;

import retrofit2.Call;

import org.pelnenex.android.activity.model.calendar.CalendarResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CalendarInterface {
    String EARNINGS_CALENDAR = "discover/earnings_calendar.json";

    @GET(EARNINGS_CALENDAR)
    Call<CalendarResponse> getCalendar();

    /**
     * Retrofit leaves a null date out of the query string.
     */
    @GET(EARNINGS_CALENDAR)
    Call<CalendarResponse> getCalendar(@Query("date_from") String dateFrom, @Query("date_to") String dateTo);
}
