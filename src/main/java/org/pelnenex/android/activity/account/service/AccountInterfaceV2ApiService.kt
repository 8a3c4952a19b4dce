/*
 * Describes the account HTTP endpoints for Retrofit, which builds the implementation and turns
 * each suspending method into a request relative to the configured base URL. GET calls carry their
 * inputs as query parameters, and POST calls send a serialized request body. The declared return
 * type is the model the response body is parsed into. A non-2xx response makes the suspending call
 * throw instead of returning.
 */
package org.pelnenex.android.activity.account.service

import org.pelnenex.android.activity.account.model.VerificationEmailResponse
import org.pelnenex.android.activity.model.VerifyResponse
import org.pelnenex.android.activity.home.experience.dto.UpdateProfileRequestV2
import org.pelnenex.android.activity.home.experience.dto.UpdateProfileResponseV2
import org.pelnenex.android.activity.home.model.VerifyUserV2
import org.pelnenex.android.activity.model.v2.PostPreferenceRequestV2
import org.pelnenex.android.activity.model.v2.PreferencesResponseV2
import org.pelnenex.android.activity.onboarding.model.EmailCodeVerificationRequest
import org.pelnenex.android.activity.onboarding.model.EmailCodeVerifyResponse
import org.pelnenex.android.activity.onboarding.model.ResendCodeResponse
import org.pelnenex.android.activity.referrals.model.ReferAPIResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountInterfaceV2ApiService {

	@GET("account/preferences.json")
	suspend fun getUserPreferencesResponse(): PreferencesResponseV2

	@POST("account/preferences/update.json")
	suspend fun updateUserPreferences(
			@Body request: PostPreferenceRequestV2
	): PreferencesResponseV2


	/**
	 * Both paging parameters are nullable, and a null one is omitted, so getUserReferrals(2, null)
	 * requests account/referrals?page=2 with no limit.
	 */
	@GET("account/referrals")
	suspend fun getUserReferrals(
			@Query("page") page: Int?,
			@Query("limit") limit: Int?
	): ReferAPIResponse

	@GET("account/verify.json")
	@Deprecated("")
	suspend fun verifyUser(
		@Query("home_country") country: String?
    ): VerifyResponse

    /**
     * Uses the same endpoint and query as verifyUser; only the model the response is parsed into
     * differs.
     */
    @GET("account/verify.json")
    suspend fun verifyUserV2(
		@Query("home_country") country: String?
	): VerifyUserV2

	@POST("account/update.json")
	suspend fun updateUserProfile(
			@Body
			request: UpdateProfileRequestV2?
	): UpdateProfileResponseV2

	/**
	 * Unlike most paths here, this one and request_code have no .json suffix; every path string is
	 * used exactly as written.
	 */
	@POST("account/verify_code")
	suspend fun verifyEmailVerificationCode(
		@Body emailCodeVerificationRequest: EmailCodeVerificationRequest
	): EmailCodeVerifyResponse

	@GET("account/verify_resend.json")
	suspend fun sendVerificationEmail(): VerificationEmailResponse

	@GET("account/request_code")
	suspend fun resendCode(): ResendCodeResponse

	companion object {

	}
}
