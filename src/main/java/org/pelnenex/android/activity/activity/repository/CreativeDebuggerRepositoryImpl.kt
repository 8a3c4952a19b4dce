/*
 * Answers the creative debugger check by refreshing one feature flag through the feature flag
 * manager.
 */
package org.pelnenex.android.activity.activity.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

internal class CreativeDebuggerRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : CreativeDebuggerRepository {

    companion object {
        const val CREATIVE_DEBUGGER_FEATURE_FLAG_KEY = "GROWTH-3128-Enable-Max-Creative-Debugger"
    }

    override suspend fun isCreativeDebuggerEnabled(): Boolean {
        // Each call passes the fixed key to refreshFeatureFlag and returns its Boolean unchanged.
        return featureFlagManagerV2.refreshFeatureFlag(CREATIVE_DEBUGGER_FEATURE_FLAG_KEY)
    }
}
