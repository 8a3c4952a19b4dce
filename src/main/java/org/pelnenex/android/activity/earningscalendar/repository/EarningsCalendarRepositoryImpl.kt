package org.pelnenex.android.activity.earningscalendar.repository

import javax.inject.Inject
import org.pelnenex.android.activity.earningscalendar.service.EarningsCalendarServiceV2

/**
 * The repository handles data operations and abstracts them for the use case layer.
 * It delegates work to the EarningsCalendarServiceV2 for network calls.
 */
class EarningsCalendarRepositoryImpl @Inject constructor(private val earningsCalendarServiceV2: EarningsCalendarServiceV2) :
    EarningsCalendarRepository {

    /**
     * Both overloads forward unchanged; any null arguments are passed through as they are.
     */
    override suspend fun getEarningsCalendar(country: String?) = earningsCalendarServiceV2.getEarningsCalendar(country)

    /**
     * Dates are passed as given, with no format check here.
     */
    override suspend fun getEarningsCalendar(country: String?,
                                              fromDate: String?,
                                              toDate: String?)  = earningsCalendarServiceV2.getEarningsCalendar(country, fromDate, toDate)

}
