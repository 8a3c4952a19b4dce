/*
 * Exposes account operations as suspend functions that pass each request body unchanged to an
 * AccountInterface proxy. The proxy is built once from the shared NetworkManager Retrofit
 * instance.
 */
package org.pelnenex.android.activity.network.api

import org.pelnenex.android.activity.model.NewPasswordRequest
import org.pelnenex.android.activity.model.UpdateProfileRequest
import org.pelnenex.android.activity.model.onboarding.OnboardingPreferences
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.AccountInterface

object AccountApi {
    /**
     * A Kotlin object initializes on first access, so the proxy is created then and shared by all
     * three calls.
     */
    private val accountInterface: AccountInterface = NetworkManager.getRetrofit().create(AccountInterface::class.java)

    suspend fun submitNewPassword(passwordRequest: NewPasswordRequest) =
        accountInterface.postNewPassword(passwordRequest)

    suspend fun saveOnboardingPreferences(preferences: OnboardingPreferences) =
        accountInterface.postOnboardingPreferences(preferences)

    suspend fun updateProfile(profile: UpdateProfileRequest) =
        accountInterface.updateProfileSuspended(profile)
}
