/*
 * Retrofit service for account endpoints: social connections, preferences, profile and avatar
 * updates, password change and reset, verification, trading strategy, home country, and the muted
 * and blocked user lists. Paths are relative, so they resolve against the base URL of the Retrofit
 * instance that builds the service. Most methods return nullable rx.Observable values, which need
 * an RxJava 1 call adapter registered on that instance. The three suspend functions instead return
 * the parsed body directly and throw on a non-2xx response.
 */
package org.pelnenex.android.activity.network.interfaces

import okhttp3.MultipartBody
import org.pelnenex.android.activity.model.DeleteSocialConnectionRequest
import org.pelnenex.android.activity.model.EmailRequest
import org.pelnenex.android.activity.model.GetBlockedUsersResponse
import org.pelnenex.android.activity.model.GetMutedUsersResponse
import org.pelnenex.android.activity.model.NewPasswordRequest
import org.pelnenex.android.activity.model.NewPasswordResponse
import org.pelnenex.android.activity.model.PostPreferenceRequest
import org.pelnenex.android.activity.model.PreferencesResponse
import org.pelnenex.android.activity.model.SetPasswordRequest
import org.pelnenex.android.activity.model.SocialConnection
import org.pelnenex.android.activity.model.SocialConnectionsResponse
import org.pelnenex.android.activity.model.TradingStrategyRequest
import org.pelnenex.android.activity.model.TradingStrategyResponse
import org.pelnenex.android.activity.model.UpdateProfileRequest
import org.pelnenex.android.activity.model.UpdateProfileResponse
import org.pelnenex.android.activity.model.VerifyIdentityRequest
import org.pelnenex.android.activity.model.VerifyIdentityResponse
import org.pelnenex.android.activity.model.VerifyResponse
import org.pelnenex.android.activity.model.onboarding.OnboardingPreferences
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import rx.Observable

/**
 * The deprecation has an empty message, so callers see a warning with no migration hint;
 * Retrofit's behaviour is unchanged.
 */
@Deprecated("")
/** The interface for account info retrieval and response*/
interface AccountInterface {

    /**
     * All three social connection calls parse into SocialConnectionsResponse, so a destroy or
     * update returns a body of the same type as the fetch.
     */
    @GET("account/get_all_social_connections.json")
    fun getSocialConnections(): Observable<SocialConnectionsResponse>?

    @POST("account/social_connections/destroy.json")
    fun destroySocialConnection(@Body request: DeleteSocialConnectionRequest?): Observable<SocialConnectionsResponse>?

    @POST("account/update_social_connection.json")
    fun updateSocialConnection(@Body connection: SocialConnection?): Observable<SocialConnectionsResponse>?

    @GET("account/preferences.json")
    fun getUserPreferences(): Observable<PreferencesResponse>?

    @POST("account/preferences/update.json")
    fun postUserPreferences(@Body request: PostPreferenceRequest?): Observable<PreferencesResponse>?

    @POST("account/preferences/update.json")
    suspend fun postOnboardingPreferences(@Body request: OnboardingPreferences): PreferencesResponse

    /**
     * updateProfile and updateProfileSuspended hit the same endpoint; the Observable one reports
     * an HttpException through onError, while the suspend one throws it. postUserPreferences and
     * postOnboardingPreferences likewise share account/preferences/update.json but send different
     * body types.
     */
    @POST("account/update.json")
    fun updateProfile(@Body request: UpdateProfileRequest?): Observable<UpdateProfileResponse>?

    @POST("account/update.json")
    suspend fun updateProfileSuspended(@Body request: UpdateProfileRequest?): UpdateProfileResponse

    /**
     * This call is suspend and parses a NewPasswordResponse, whereas the reset and confirm-reset
     * calls below return Observable<Any>, so no response model is bound to them.
     */
    @POST("account/password/update.json")
    suspend fun postNewPassword(@Body request: NewPasswordRequest?): NewPasswordResponse

    @POST("account/password/reset.json")
    fun resetPasswordRequest(@Body request: EmailRequest?): Observable<Any>?

    @GET("account/verify.json")
    fun verifyUser(@Query("home_country") max: String?): Observable<VerifyResponse>?

    @GET("account/verify_resend.json")
    fun resendEmail(): Observable<Any>?

    @POST("account/password/confirm_reset.json")
    fun setPasswordRequest(@Body request: SetPasswordRequest?): Observable<Any>?

    @POST("account/trading_strategy/update.json")
    fun updateTradingStrategy(@Body request: TradingStrategyRequest?): Observable<TradingStrategyResponse>?

    @GET("graph/muting.json")
    fun getLatestMutedUsers(@Query("since") since: String?): Observable<GetMutedUsersResponse>?

    @GET("graph/muting.json")
    fun getAdditionalMutedUser(@Query("max") max: String?): Observable<GetMutedUsersResponse>?

    @GET("graph/muting.json")
    fun getMutedUsers(): Observable<GetMutedUsersResponse>?

    @GET("graph/blocking.json")
    fun getLatestBlockedUsers(@Query("since") since: String?): Observable<GetBlockedUsersResponse>?

    @GET("graph/blocking.json")
    fun getAdditionalBlockedUser(@Query("max") max: String?): Observable<GetBlockedUsersResponse>?

    @GET("graph/blocking.json")
    fun getBlockedUsers(): Observable<GetBlockedUsersResponse>?

    @Multipart
    @POST("account/update_avatar.json")
    fun updateAvatar(@Part photo: MultipartBody.Part?): Observable<UpdateProfileResponse>?

    @POST("account/verify_identity.json")
    fun verifyNewUser(@Body request: VerifyIdentityRequest?): Observable<VerifyIdentityResponse>?

    @POST("account/preferences/home_country.json")
    fun updateCountry(@Query("home_country") max: String?): Observable<Any>?


    companion object
}
