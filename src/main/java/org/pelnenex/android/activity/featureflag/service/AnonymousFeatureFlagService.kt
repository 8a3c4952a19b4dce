/*
 * Retrofit service for the GET anonymous endpoint, called either without a query or with
 * anonymous_user_id attached.
 */
package org.pelnenex.android.activity.featureflag.service

import org.pelnenex.android.activity.featureflag.data.AnonymousUserFeatureFlagResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AnonymousFeatureFlagService {
    @GET("anonymous")
    suspend fun getAnonymousUserFeatureFlags(): AnonymousUserFeatureFlagResponse

    /**
     * A null anonymousUserId makes Retrofit leave out the query parameter, like the first
     * overload.
     */
    @GET("anonymous")
    suspend fun getAnonymousUserFeatureFlags(@Query("anonymous_user_id") anonymousUserId: String?): AnonymousUserFeatureFlagResponse
}
