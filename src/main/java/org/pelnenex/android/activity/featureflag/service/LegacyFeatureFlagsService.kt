/*
 * Retrofit service that GETs flags from feature_flags/android/{version}, with the version string
 * inserted into the path.
 */
package org.pelnenex.android.activity.featureflag.service

import org.pelnenex.android.activity.featureflag.data.FeatureFlagResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface LegacyFeatureFlagsService {
    @GET("feature_flags/android/{version}")
    suspend fun getLegacyFeatureFlags(@Path("version") version: String): FeatureFlagResponse
}
