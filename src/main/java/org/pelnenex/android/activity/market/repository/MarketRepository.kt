/*
 * Suspending lookups for two market feature flags; each may return null.
 */
package org.pelnenex.android.activity.market.repository

interface MarketRepository {
    suspend fun isBullishBearishEnabled(): Boolean?
    suspend fun isMarketFilterTabsEnabled(): Boolean?
}
