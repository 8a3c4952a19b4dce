/*
 * Declares Retrofit HTTP endpoints for portfolio features: feature flags and waitlist requests,
 * brokerage search, linking Plaid or Zabo profiles, deleting profiles or changing their privacy,
 * and reading user data, transactions and charts. Paths have no leading slash, so Retrofit
 * resolves them against the configured base URL. Suspend methods return the parsed body directly
 * and throw on a non-success response, while methods returning Call do nothing until the caller
 * executes or enqueues them.
 */
package org.pelnenex.android.activity.network.interfaces

import retrofit2.Call

import org.pelnenex.android.activity.model.portfolio.BrokerageSearchResponse
import org.pelnenex.android.activity.model.portfolio.PlaidLinkTokenResponse
import org.pelnenex.android.activity.model.portfolio.PortfolioChartResponse
import org.pelnenex.android.activity.model.portfolio.PortfolioFeatureFlagResponse
import org.pelnenex.android.activity.model.portfolio.PortfolioLinkedResponse
import org.pelnenex.android.activity.model.portfolio.PortfolioMeResponse
import org.pelnenex.android.activity.model.portfolio.PortfolioPlaidProfile
import org.pelnenex.android.activity.model.portfolio.PortfolioToken
import org.pelnenex.android.activity.model.portfolio.PortfolioTransactionResponse
import org.pelnenex.android.activity.model.portfolio.PortfolioUserResponse
import org.pelnenex.android.activity.model.portfolio.PortfolioZaboProfile

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PortfolioInterface {
    /**
     * The platform=android query is fixed in the path string, so every request carries it without
     * a parameter.
     */
    @GET("plaid-url?platform=android")
    suspend fun getPlaidLinkToken(): PlaidLinkTokenResponse

    @GET("features/portfolio")
    fun getPortfolioFeatureFlags(): Call<PortfolioFeatureFlagResponse>

    /**
     * The feature name goes as a query parameter, not a body, and the reply parses into the same
     * type as getPortfolioFeatureFlags.
     */
    @POST("features/request")
    fun requestPortfolioWaitlist(@Query("feature") feature: String): Call<PortfolioFeatureFlagResponse>

    @GET("institutions/featured")
    suspend fun getFeaturedBrokerages(): BrokerageSearchResponse

    @GET("institutions/search")
    suspend fun searchBrokerages(@Query("name") text: String): BrokerageSearchResponse

    @GET("portfolio/get_token")
    suspend fun getPortfolioToken(): PortfolioToken

    /**
     * sendPlaidProfile and sendZaboProfile share this path and method; only the serialized body
     * type differs.
     */
    @POST("profile")
    suspend fun sendPlaidProfile(@Body request: PortfolioPlaidProfile): PortfolioLinkedResponse

    @POST("profile")
    suspend fun sendZaboProfile(@Body request: PortfolioZaboProfile): PortfolioLinkedResponse

    /**
     * Typed Any, so the response body is parsed with no fixed shape and callers get no typed
     * result.
     */
    @DELETE("profile/{profileId}")
    suspend fun deleteProfile(@Path("profileId") profileId: String): Any

    /**
     * Sends no body, only the profile ID in the path, and parses the reply as Any.
     */
    @POST("profile/{profile_id}/privacy")
    suspend fun toggleProfilePrivacy(@Path("profile_id") profileId: String): Any

    @GET("me")
    suspend fun getPortfolioMe(): PortfolioMeResponse

    @GET("user/{userId}")
    suspend fun getPortfolioUser(@Path("userId") userId: String): PortfolioUserResponse

    /**
     * Offset is a String query value, so callers must format any numeric offset themselves.
     */
    @GET("profile/{profileID}/transactions")
    suspend fun getProfileTransactions(
        @Path("profileID") profileID: String,
        @Query("offset") offset: String
    ): PortfolioTransactionResponse

    @GET("user/{userID}/transactions")
    suspend fun getUserTransactions(
        @Path("userID") userID: String,
        @Query("offset") offset: String
    ): PortfolioTransactionResponse

    /**
     * Unlike getUserPortfolioChart, the user and profile IDs travel as query parameters rather
     * than in the path.
     */
    @GET("portfolio/chart")
    suspend fun getPortfolioChart(
        @Query("period") period: String,
        @Query("user_id") userId: String,
        @Query("profile_id") profile_id: String
    ): PortfolioChartResponse

    @GET("portfolio/chart/{userID}")
    suspend fun getUserPortfolioChart(
        @Path("userID") userID: String,
        @Query("period") period: String
    ): PortfolioChartResponse
}
