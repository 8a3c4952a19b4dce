/*
 * Fetches indices by calling the injected symbol service directly, with no caching or error
 * handling in this layer.
 */
package org.pelnenex.android.activity.market.repository

import javax.inject.Inject
import org.pelnenex.android.activity.market.service.SymbolService
import org.pelnenex.android.activity.model.symbol.IndicesResponse

class SymbolRepositoryImpl @Inject constructor(
    private val symbolService: SymbolService
) : SymbolRepository {
    override suspend fun getIndices(): IndicesResponse? = symbolService.getIndices()
}
