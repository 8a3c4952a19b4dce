/*
 * Passes each authentication call straight to AuthApi and returns its result unchanged. Callers
 * use this one stateless class of suspend functions for availability checks, verification, profile
 * lookup, login and sign-up.
 */
package org.pelnenex.android.activity.presenter.Login

import org.pelnenex.android.activity.model.signup.SignUpRequest
import org.pelnenex.android.activity.model.signup.SocialSignupRequest
import org.pelnenex.android.activity.network.api.AuthApi

class AuthRepository {

    suspend fun checkEmail(email: String) = AuthApi.checkEmailAvailable(email)

    suspend fun resendVerification(
        email: String,
        unverifiedUser: Boolean
    ) = AuthApi.checkUnverifiedEmailAvailable(email, unverifiedUser)

    suspend fun getUserProfile(userId: String) = AuthApi.fetchUserById(userId)

    /**
     * AuthApi takes code before provider, so the two string arguments swap places in the call
     * below.
     */
    suspend fun socialSignUp(
        requestBody: SocialSignupRequest,
        provider: String,
        code: String,
        scope: String?,
        redirectUri: String?
    ) = AuthApi.signUpWithSocial(
        requestBody,
        code,
        provider,
        scope,
        redirectUri
    )


    suspend fun checkUsername(username: String) = AuthApi.checkUsernameAvailable(username)

    suspend fun logIn(
        username: String,
        password: String,
        homeCountry: String
    ) = AuthApi.login(username, password, homeCountry)

    /**
     * The Boolean becomes 1 when true and null when false. For example, signUp(request, false)
     * sends null.
     */
    suspend fun signUp(
        signUpRequest: SignUpRequest,
        sendVerificationCode: Boolean
    ) = AuthApi.signUp(signUpRequest, if(sendVerificationCode) 1 else null)
}
