/*
 * Implements the account repository by passing each remote call straight through to the Retrofit
 * API service, with no caching or mapping, and by storing users through the Room database's UserV2
 * DAO. Every method except saveUser hands its arguments to the matching service method and returns
 * that result unchanged. HTTP failures therefore reach the caller as exceptions thrown by the
 * service. saveUser is the only path that touches local storage.
 */
package org.pelnenex.android.activity.account.repository

import javax.inject.Inject
import org.pelnenex.android.activity.account.model.VerificationEmailResponse
import org.pelnenex.android.activity.model.VerifyResponse
import org.pelnenex.android.activity.account.service.AccountInterfaceV2ApiService
import org.pelnenex.android.activity.common.persistence.room.ISTDatabase
import org.pelnenex.android.activity.common.persistence.room.dao.UserV2Dao
import org.pelnenex.android.activity.home.experience.dto.UpdateProfileRequestV2
import org.pelnenex.android.activity.home.experience.dto.UpdateProfileResponseV2
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.home.model.VerifyUserV2
import org.pelnenex.android.activity.model.v2.PostPreferenceRequestV2
import org.pelnenex.android.activity.model.v2.PreferencesResponseV2
import org.pelnenex.android.activity.onboarding.model.EmailCodeVerificationRequest
import org.pelnenex.android.activity.onboarding.model.EmailCodeVerifyResponse
import org.pelnenex.android.activity.onboarding.model.ResendCodeResponse
import org.pelnenex.android.activity.referrals.model.ReferAPIResponse

class AccountsRepositoryV2Impl @Inject constructor(
	private val apiService: AccountInterfaceV2ApiService,
	private val database: ISTDatabase
): AccountsRepositoryV2 {

    /**
     * This is resolved on first access, so the DAO is fetched from the database only once a user
     * is saved. An instance that only makes network calls never requests it.
     */
    private val userDao: UserV2Dao by lazy { database.getUserV2Dao() }

	override suspend fun getUserPreferences(): PreferencesResponseV2 {
		return apiService.getUserPreferencesResponse()
	}

	override suspend fun updateUserPreferences(pref: PostPreferenceRequestV2): PreferencesResponseV2 {
		return apiService.updateUserPreferences(pref)
	}

	override suspend fun getUserReferrals(
		page: Int?,
		limit: Int?
	): ReferAPIResponse {
		// Nulls are forwarded as they are, and Retrofit leaves null query values out of the URL.
		return apiService.getUserReferrals(page, limit)
	}

    override suspend fun saveUser(user: UserV2) {
        userDao.insertUser(user)
    }

    /**
     * This goes through the service's deprecated verify call. verifyUserV2 hits the same endpoint
     * but parses the response into a different model.
     */
    override suspend fun verifyUser(country: String?): VerifyResponse {
		return apiService.verifyUser(country)
	}

    override suspend fun verifyUserV2(country: String?): VerifyUserV2 {
        return apiService.verifyUserV2(country)
    }

	override suspend fun updateUserProfile(request: UpdateProfileRequestV2): UpdateProfileResponseV2 {
		return apiService.updateUserProfile(request)
	}

	override suspend fun verifyEmailVerificationCode(emailCodeVerificationRequest: EmailCodeVerificationRequest): EmailCodeVerifyResponse {
		return apiService.verifyEmailVerificationCode(emailCodeVerificationRequest)
	}

	override suspend fun sendVerificationEmail(): VerificationEmailResponse {
		return apiService.sendVerificationEmail()
	}

	override suspend fun resendCode(): ResendCodeResponse {
		return apiService.resendCode()
	}
}
