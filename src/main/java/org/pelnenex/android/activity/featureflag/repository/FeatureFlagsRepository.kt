/*
 * Contract for fetching feature flags from three remote sources and for reading and writing flag
 * values and feature metadata kept in local storage.
 */
package org.pelnenex.android.activity.featureflag.repository

import org.pelnenex.android.activity.featureflag.data.AnonymousUserFeatureFlagResponse
import org.pelnenex.android.activity.featureflag.data.FeatureFlagData
import org.pelnenex.android.activity.featureflag.data.FeatureFlagResponse
import org.pelnenex.android.activity.featureflag.data.FeatureMetaData
import org.pelnenex.android.activity.featureflag.model.FeatureFlagApiResponseV2
import org.pelnenex.android.activity.featureflag.model.FeatureFlagRequest

interface FeatureFlagsRepository {

    /**
     * Legacy flags are requested by a version string, while the newer call sends a full
     * FeatureFlagRequest instead.
     */
    suspend fun getLegacyFeatureFlags(version: String): FeatureFlagResponse?

    suspend fun getFeatureFlags(request: FeatureFlagRequest): FeatureFlagApiResponseV2?

    suspend fun getAnonymousFeatureFlags(): AnonymousUserFeatureFlagResponse?

    suspend fun saveFeatureFlag(featureFlagName: String, value: Boolean)

    suspend fun getAllFeatureMetaData(): List<FeatureMetaData>

    suspend fun getFeatureMetaData(featureFlagName: String): FeatureMetaData?

    suspend fun getAllStoredFeatureFlags(): List<FeatureFlagData>

    /**
     * The nullable result lets a missing value be told apart from a stored false.
     */
    suspend fun getStoredFeatureFlag(featureFlagName: String): Boolean?

    suspend fun saveFeatureMetaData(featureMetaData: FeatureMetaData)
}
