/*
 * Retrofit service that POSTs a FeatureFlagRequest as the body to features and returns the decoded
 * FeatureFlagApiResponseV2.
 */
package org.pelnenex.android.activity.featureflag.service

import org.pelnenex.android.activity.featureflag.model.FeatureFlagApiResponseV2
import org.pelnenex.android.activity.featureflag.model.FeatureFlagRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface FeatureFlagsService {
    @POST("features")
    suspend fun getFeatureFlags(@Body request: FeatureFlagRequest): FeatureFlagApiResponseV2
}
