package org.pelnenex.android.activity.network

import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.featureflag.model.FeatureFlagRequest
import org.pelnenex.android.activity.featureflag.service.AnonymousFeatureFlagService
import org.pelnenex.android.activity.featureflag.service.FeatureFlagsService
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The start's feature flags (anonymous before sign-in, per user after) through the app's own
// services, which the client set-up sends to the API stand-in when pelnenex.api is set.
@RunWith(RobolectricTestRunner::class)
class ApiStandInTest {

    @Test
    fun startFlagsComeFromTheStandIn(): Unit = runBlocking {
        ApiStandIn.startForApp(Paths.get("stubs/api/seed.json")).use {
            // built as NetworkModule.provideOkHttpClient / FeatureFlagsNetworkModule build them
            val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClient.Builder().addInterceptor(ApiStandInInterceptor()).build())
                .baseUrl("https://api-gateway.example/feature-flagging/v1/").build()
            val anonymous = retrofit.create(AnonymousFeatureFlagService::class.java)
            val first = anonymous.getAnonymousUserFeatureFlags()
            assertEquals(true, first.data?.get("onboarding-for-anonymous-users"))
            assertEquals(first.anonymousUserId, anonymous.getAnonymousUserFeatureFlags(first.anonymousUserId).anonymousUserId)

            val flags = retrofit.create(FeatureFlagsService::class.java)
            // Only the first request field varies here; the platform, version strings and other
            // two flags stay fixed.
            suspend fun popup(verified: Boolean) = flags.getFeatureFlags(
                FeatureFlagRequest(verified, false, false, "android", "15", "1.0")).data?.get("email-verification-popup")
            // An unverified user gets the email-verification popup and a verified one does not.
            assertEquals(true, popup(false))
            assertEquals(false, popup(true))
        }
        // Cleared after close, so later tests in this JVM start without the setting.
        System.clearProperty(ApiStandInInterceptor.SETTING)
        // Makes the block end in Unit rather than clearProperty's returned old value.
        Unit
    }
}
