/*
 * Fetches earnings calendar data for a country, optionally limited to a date range, choosing
 * between two service endpoints on each call by reading a feature flag. When the flag is on, the
 * Xignite endpoint's response is converted into a CalendarResponseV2 by the mapper; otherwise the
 * other endpoint's result is returned unchanged. The flag is refreshed on every request, so a flag
 * change applies from the next call.
 */
package org.pelnenex.android.activity.explore.earningscalendar.repository

import javax.inject.Inject
import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarServiceV2
import org.pelnenex.android.activity.explore.earningscalendar.mapper.XigniteToCalendarV2Mapper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class EarningsCalendarRepositoryImplV2 @Inject constructor(
    private val earningsCalendarService: EarningsCalendarServiceV2,
    private val featureFlagManager: FeatureFlagManagerV2,
    private val xigniteMapper: XigniteToCalendarV2Mapper
) : EarningsCalendarRepositoryV2 {

    override suspend fun getEarningsCalendarByDateRange(
        country: String,
        fromDate: String,
        toDate: String
    ) = if (featureFlagManager.refreshFeatureFlag("CORE1-5121-use-earnings-api-for-earnings-calendar") as Boolean) {
        // The from and to strings are passed through unchanged, so their format is whatever the
        // service expects.
        val response = earningsCalendarService.getEarningsCalendarXignite(country, fromDate, toDate)
        xigniteMapper.toCalendarResponseV2(response)
    } else {
        earningsCalendarService.getEarningsCalendar(country, fromDate, toDate)
    }

    /**
     * Returns the flag's current value directly, with no mapping.
     */
    override suspend fun isSessionDataEnabled() = featureFlagManager.refreshFeatureFlag("GROWTH-4202-enable-session-data-in-earnings")

    override suspend fun getEarningsCalendar(
        country: String
    ) = if (featureFlagManager.refreshFeatureFlag("CORE1-5121-use-earnings-api-for-earnings-calendar") as Boolean) {
        // Date range falls back to the service's defaults
        val response = earningsCalendarService.getEarningsCalendarXignite(country)
        xigniteMapper.toCalendarResponseV2(response)
    } else {
        earningsCalendarService.getEarningsCalendar(country)
    }

    companion object
}
