/*
 * Contract for fetching the indices list, or null.
 */
package org.pelnenex.android.activity.market.repository

import org.pelnenex.android.activity.model.symbol.IndicesResponse

interface SymbolRepository {
    suspend fun getIndices(): IndicesResponse?
}
