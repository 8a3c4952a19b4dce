/*
 * Answers the market feature-flag queries by asking FeatureFlagManagerV2 to refresh a fixed flag
 * key and returning its nullable result unchanged. It is constructed by dependency injection and
 * holds no state of its own.
 */
package org.pelnenex.android.activity.market.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class MarketRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : MarketRepository {

    override suspend fun isBullishBearishEnabled(): Boolean? {
        return featureFlagManagerV2.refreshFeatureFlag(
            "CORE1-6269-is-bullish-bearish-in-trending-enabled"
        )
    }

    override suspend fun isMarketFilterTabsEnabled(): Boolean? {
        return featureFlagManagerV2.refreshFeatureFlag(
            "CORE1-5793-is-market-filter-tabs-enabled"
        )
    }

    companion object {
    }
}
