/*
 * Turns repository earnings calendar results into UI states, with one method for a country alone
 * and one for a country with a date range. Each wraps its call in the network state handler's
 * doGetData. A response maps to Success and a null response maps to ServerError. Whatever
 * doGetData hands to onError is wrapped in Error.
 */
package org.pelnenex.android.activity.earningscalendar.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscalendar.repository.EarningsCalendarRepository
import org.pelnenex.android.activity.model.calendar.CalendarResponse
import org.pelnenex.android.activity.network.v2.NetworkStateHandler

class EarningsCalendarUseCaseImpl @Inject constructor(private val earningsCalendarRepo: EarningsCalendarRepository, private val networkStateHandler: NetworkStateHandler) : EarningsCalendarUseCase{
/**
 * Fetches the calendar through the repository; failures are mapped by the network state handler.
 */

     suspend fun getEarningsCalendarData(country: String?): UIState {
        return networkStateHandler.doGetData(
            func = {
                // suspending network call
                val response = earningsCalendarRepo.getEarningsCalendar(country)
                response?.let { UIState.Success(it) } ?: UIState.ServerError()
            },
            onError = { UIState.Error(it) }
        )
    }

    /**
     * Arguments pass by name, so the repository's three-argument overload gets fromDate and toDate
     * in the right slots; null values pass through unchanged.
     */
    suspend fun getEarningsCalendarDataForDateRange( country: String?, fromDate: String?, toDate: String?): UIState {
        return networkStateHandler.doGetData(
            func = {
                val response = earningsCalendarRepo.getEarningsCalendar(country = country, fromDate = fromDate, toDate =  toDate)
                response?.let { UIState.Success(it) } ?: UIState.ServerError()
            },
            onError = { UIState.Error(it) }
        )
    }

}
