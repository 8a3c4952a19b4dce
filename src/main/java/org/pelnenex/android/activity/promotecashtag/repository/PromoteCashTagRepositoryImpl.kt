package org.pelnenex.android.activity.promotecashtag.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class PromoteCashTagRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : PromoteCashTagRepository {

    companion object {
        /**
         * The lookup only finds the flag if this key matches its name exactly.
         */
        private const val CASHTAG_NUDGE_FEATURE_FLAG = "Growth_2308_Android_cashtag_nudge"
    }

    /**
     * Check if cashtag nudge feature flag is enabled
     * @return Boolean indicating if cashtag nudge is enabled
     */
    override suspend fun isCashTagNudgeEnabled(): Boolean {
        // Runs on every use-case check and suspends, so callers must be in a coroutine.
        return featureFlagManagerV2.refreshFeatureFlag(CASHTAG_NUDGE_FEATURE_FLAG)
    }

}
