package org.pelnenex.android.activity.explore

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

/**
 * Implementation of [ExploreRepository].
 * Interacts with FeatureFlagManagerV2 to check Explore Page feature flag.
 *
 * @property featureFlagManagerV2 Used to check feature flags.
 */
class ExploreRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : ExploreRepository {

    companion object {
        /**
         * Must match the flag key exactly. Changing it makes the check read a different flag.
         */
        private const val FEATURE_NAME_IS_EXPLORE_PAGE_ENABLED = "GROWTH-3864-Launch-New-Explore-Page"
    }
    override suspend fun isExplorePageEnabled(): Boolean {
        // Returns the manager's result unchanged.
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_NAME_IS_EXPLORE_PAGE_ENABLED)
    }
}
