package org.pelnenex.android.activity.featureflag.manager

import org.pelnenex.android.activity.featureflag.model.FeatureFlagRequest

/**
 * Suspend-based flag access by name. Value-returning calls give Any?, so callers must cast to the
 * type they expect.
 */
interface FeatureFlagManagerV2 {

    suspend fun isFeatureFlagEnabled(featureFlagName: String): Boolean

    suspend fun getFeatureFlagValue(featureFlagName: String): Any?

    suspend fun fetchFeatureFlagsForVersion(appVersion: String): Any?

    suspend fun getFeatureFlag(featureFlagName: String): Any?

    suspend fun refreshFeatureFlag(featureFlagName: String): Any?

    suspend fun fetchFeatureFlags(request: FeatureFlagRequest): Any?

    suspend fun refreshAllFeatureFlags(): Any?
}
