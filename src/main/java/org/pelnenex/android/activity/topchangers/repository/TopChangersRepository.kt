/*
 * Abstracts fetching top gainers or top losers for a region; either call may return null.
 */
package org.pelnenex.android.activity.topchangers.repository

import org.pelnenex.android.activity.topchangers.model.TopChangersResponse

interface TopChangersRepository {
    suspend fun getTopGainers(region: String) : TopChangersResponse?
    suspend fun getTopLosers(region: String) : TopChangersResponse?
}
