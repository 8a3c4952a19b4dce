/*
 * Declares the suspending contract for fetching market hours, which may yield null.
 */
package org.pelnenex.android.activity.markethours.repository

import org.pelnenex.android.activity.markethours.model.MarketHoursResponse

interface MarketHoursRepository {
    suspend fun getMarketHours() : MarketHoursResponse?
}
