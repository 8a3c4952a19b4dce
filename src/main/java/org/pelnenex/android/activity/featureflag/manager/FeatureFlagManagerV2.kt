package org.pelnenex.android.activity.featureflag.manager

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.featureflag.model.FeatureFlagRequest

/**
 * Suspend-based flag access by name. Boolean flags come from the stored flags; string, JSON and
 * number values from the stored metadata.
 */
interface FeatureFlagManagerV2 {

    suspend fun refreshFeatureFlag(featureFlagName: String): Boolean

    suspend fun getFeatureFlagValue(featureFlagName: String): Double?

    suspend fun fetchFeatureFlagsForVersion(appVersion: String)

    suspend fun getFeatureFlag(featureFlagName: String): String?

    suspend fun isFeatureFlagEnabled(featureFlagName: String): String?

    suspend fun fetchFeatureFlags(request: FeatureFlagRequest): UIState

    suspend fun fetchAllFeatureFlags(): UIState
}
