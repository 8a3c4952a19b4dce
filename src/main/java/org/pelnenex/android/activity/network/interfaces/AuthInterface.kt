/*
 * Retrofit service for sign-in and registration: native login and signup, email and username
 * availability checks, user lookup by id, social sign-in callbacks and a profile update. Every
 * method is a suspend function that returns the parsed body, so callers must run them in
 * coroutines and handle an HttpException on a non-2xx response.
 */
package org.pelnenex.android.activity.network.interfaces

import org.pelnenex.android.activity.model.Credentials
import org.pelnenex.android.activity.model.UpdateProfileRequest
import org.pelnenex.android.activity.model.UpdateProfileResponse
import org.pelnenex.android.activity.model.UserNameResponse
import org.pelnenex.android.activity.model.signup.SignInResponse
import org.pelnenex.android.activity.model.signup.SignUpRequest
import org.pelnenex.android.activity.model.signup.SignUpResponse
import org.pelnenex.android.activity.model.signup.SocialSignupRequest
import org.pelnenex.android.activity.model.signup.SocialSignupUserResponse
import org.pelnenex.android.activity.model.signup.UnverifiedEmailResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthInterface {
    @POST("auth/native_login.json")
    suspend fun login(
        @Body credentials: Credentials?,
    ): SignInResponse

    /**
     * This path has no .json suffix, unlike the rest; a null sendVerificationCode makes Retrofit
     * omit that query parameter.
     */
    @POST("auth/native_register")
    suspend fun signup(
        @Body request: SignUpRequest?,
        @Query("send_verification_code") sendVerificationCode: Int?,
    ): SignUpResponse

    @GET("auth/email_available.json")
    suspend fun getEmailAvailable(
        @Query("email") email: String?,
    ): UserNameResponse

    /**
     * Same endpoint as getEmailAvailable, but it adds get_unverified_user_id and parses into
     * UnverifiedEmailResponse instead of UserNameResponse.
     */
    @GET("auth/email_available.json")
    suspend fun getUnverifiedEmailAvailable(
        @Query("email") email: String?,
        @Query("get_unverified_user_id") unverified: Boolean,
    ): UnverifiedEmailResponse

    @GET("auth/username_available.json")
    suspend fun getUsernameAvailable(
        @Query("username") userName: String?,
    ): UserNameResponse

    @GET("users/{userId}/extended.json")
    suspend fun getUserFromId(
        @Path("userId") userId: String?,
    ): UpdateProfileResponse

    /**
     * provider fills the path segment; code, scope and redirect_uri are added as query parameters,
     * and each one is dropped when null, alongside the JSON body.
     */
    @POST("auth/{provider}/callback")
    suspend fun getUserFromSocialSignup(
        @Body request: SocialSignupRequest?,
        @Path("provider") provider: String?,
        @Query("code") code: String?,
        @Query("scope") scope: String?,
        @Query("redirect_uri") redirectUri: String?,
    ): SocialSignupUserResponse

    /**
     * Same endpoint as the AccountInterface profile updates, but here the request must be
     * non-null.
     */
    @POST("account/update.json")
    suspend fun updateProfile(
        @Body request: UpdateProfileRequest,
    ): UpdateProfileResponse
}
