/*
 * Implements the repository by passing each call straight to the Retrofit service, with no
 * caching, mapping or error handling.
 */
package org.pelnenex.android.activity.topchangers.repository

import javax.inject.Inject
import org.pelnenex.android.activity.topchangers.model.TopChangersResponse
import org.pelnenex.android.activity.topchangers.service.TopChangersApiService

class TopChangersRepositoryImpl @Inject constructor(private val topTurnersService: TopChangersApiService) :
    TopChangersRepository {

    /**
     * Any exception thrown by the service reaches the caller unchanged.
     */
    override suspend fun getTopGainers(region: String): TopChangersResponse? = topTurnersService.getTopGainers(region)

    override suspend fun getTopLosers(region: String): TopChangersResponse? = topTurnersService.getTopLosers(region)
}
