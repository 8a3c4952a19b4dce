/*
 * Declares the account operations the app uses as suspending calls: verifying the user against an
 * optional home country, updating the profile and preferences, email-code verification, referral
 * paging, and storing a user locally. Callers must invoke these from a coroutine. Each one returns
 * its parsed response model, except saveUser, which returns nothing.
 */
package org.pelnenex.android.activity.account.repository

import org.pelnenex.android.activity.account.model.VerificationEmailResponse
import org.pelnenex.android.activity.model.VerifyResponse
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

interface AccountsRepositoryV2 {
    suspend fun verifyUser(country: String?): VerifyResponse

    /**
     * Takes the same optional country as verifyUser but returns the VerifyUserV2 model instead.
     */
    suspend fun verifyUserV2(country: String?): VerifyUserV2

    suspend fun updateUserProfile(request: UpdateProfileRequestV2): UpdateProfileResponseV2

    suspend fun verifyEmailVerificationCode(
        emailCodeVerificationRequest: EmailCodeVerificationRequest
    ): EmailCodeVerifyResponse

    suspend fun sendVerificationEmail(): VerificationEmailResponse

    suspend fun resendCode(): ResendCodeResponse

    suspend fun getUserPreferences(): PreferencesResponseV2

    suspend fun updateUserPreferences(pref: PostPreferenceRequestV2): PreferencesResponseV2

    /**
     * This is the only operation here that takes a model to keep rather than a request to send.
     */
    suspend fun saveUser(user: UserV2)

    suspend fun getUserReferrals(page: Int?, limit: Int?): ReferAPIResponse
}
