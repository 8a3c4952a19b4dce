package org.pelnenex.android.activity.earningssummary.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

/**
 * Implementation of [AISummaryRepository].
 * Interacts with FeatureFlagManagerV2 to check AI summary feature flag.
 *
 * @property featureFlagManagerV2 Used to check feature flags.
 */
class AISummaryRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : AISummaryRepository {

    companion object {
        /**
         * Must match the flag key exactly. Changing it makes the check read a different flag.
         */
        private const val FEATURE_NAME_IS_AI_SUMMARY_ENABLED = "CORE1-5466-is-ai-summaries-enabled"
    }

    override suspend fun isAiSummaryEnabled(): Boolean {
        // Returns the manager's result unchanged.
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_NAME_IS_AI_SUMMARY_ENABLED)
    }
}
