/*
 * Forwards password changes, onboarding preferences and profile updates straight to AccountApi
 * from suspend functions. It keeps no state and adds no checks or error handling, so whatever
 * AccountApi returns or throws reaches the caller unchanged.
 */
package org.pelnenex.android.activity.repository

import org.pelnenex.android.activity.model.NewPasswordRequest
import org.pelnenex.android.activity.model.UpdateProfileRequest
import org.pelnenex.android.activity.model.onboarding.OnboardingPreferences
import org.pelnenex.android.activity.network.api.AccountApi

class AccountRepository {

    suspend fun changePassword(passwordRequest: NewPasswordRequest) =
        AccountApi.submitNewPassword(passwordRequest)

    suspend fun saveOnboardingPreferences(preferences: OnboardingPreferences) =
        AccountApi.saveOnboardingPreferences(preferences)

    suspend fun updateProfile(profile: UpdateProfileRequest) =
        AccountApi.updateProfile(profile)
}
