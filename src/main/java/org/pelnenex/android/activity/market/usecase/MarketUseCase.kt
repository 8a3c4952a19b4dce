/*
 * Supplies the ordered market tabs, given an optional starting market type.
 */
package org.pelnenex.android.activity.market.usecase

import org.pelnenex.android.activity.market.model.MarketType

interface MarketUseCase {
    suspend fun getMarketTypes(initialMarketType: MarketType?): List<MarketType>
}
