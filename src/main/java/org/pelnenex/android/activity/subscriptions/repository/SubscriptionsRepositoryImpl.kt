/*
 * Answers each subscription check by asking the injected feature flag manager to refresh one fixed
 * flag key, then returning the Boolean it gives back. This class keeps no state and caches
 * nothing, so every call goes through refreshFeatureFlag again.
 */
package org.pelnenex.android.activity.subscriptions.repository

import javax.inject.Inject

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class SubscriptionsRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : SubscriptionsRepository {

    /**
     * The monthly and yearly plan checks use separate keys, so each plan can be switched on or off
     * on its own.
     */
    override suspend fun isEdgeMonthlyPlanEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag(DISPLAY_EDGE_MONTHLY_PLAN)

    override suspend fun isEdgeYearlyPlanEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag(DISPLAY_EDGE_YEARLY_PLAN)

    override suspend fun isAdvancedSearchHardGatingEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag(ANDROID_IS_ADVANCED_SEARCH_HARD_GATING_ENABLED)

    override suspend fun isIncreasedCharacterCountEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag(EDGE_INCREASED_CHARACTER_COUNT_ANDROID)

    /**
     * Keys are passed as exact strings. Changing any character here makes the check ask the
     * manager for a different flag.
     */
    companion object {
        private const val DISPLAY_EDGE_MONTHLY_PLAN = "core-1-2393-display-edge-monthly-plan"
        private const val DISPLAY_EDGE_YEARLY_PLAN = "core-1-2393-display-edge-yearly-plan"
        private const val ANDROID_IS_ADVANCED_SEARCH_HARD_GATING_ENABLED =
            "CORE1-2784-android-is-advanced-search-hard-gating-enabled"
        private const val EDGE_INCREASED_CHARACTER_COUNT_ANDROID =
            "core-1-1149-edge-increased-character-count-android"
    }
}
