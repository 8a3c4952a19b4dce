/*
 * Wraps the authentication endpoints on the separate auth Retrofit instance, forwarding sign-up,
 * availability checks and user lookups to AuthInterface. Every call goes through a safe call on
 * the interface, so each result type is nullable. login and signUp call
 * NetworkManager.getAuthClient() before sending their request.
 */
package org.pelnenex.android.activity.network.api

import org.pelnenex.android.activity.model.Credentials
import org.pelnenex.android.activity.model.signup.SignInResponse
import org.pelnenex.android.activity.model.signup.SignUpRequest
import org.pelnenex.android.activity.model.signup.SignUpResponse
import org.pelnenex.android.activity.model.signup.SocialSignupRequest
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.AuthInterface

object AuthApi {
    private val authInterface = NetworkManager.getAuthRetrofit().create(AuthInterface::class.java)

    suspend fun checkEmailAvailable(email: String?) = authInterface?.getEmailAvailable(email)

    suspend fun checkUnverifiedEmailAvailable(email: String?, unverifiedUser: Boolean) =
            authInterface?.getUnverifiedEmailAvailable(email, unverifiedUser)

    suspend fun fetchUserById(userId: String?) = authInterface?.getUserFromId(userId)

    suspend fun signUpWithSocial(
            requestBody: SocialSignupRequest?,
            provider: String?,
            code: String?,
            scope: String?,
            redirectUri: String?
    ) =
            authInterface?.getUserFromSocialSignup(requestBody, code, provider, scope, redirectUri)

    suspend fun checkUsernameAvailable(username: String?) = authInterface?.getUsernameAvailable(username)

    suspend fun login(
            username: String,
            password: String,
            homeCountry: String?
    ): SignInResponse? {
        // The returned client is discarded, so only a side effect of getAuthClient can matter
        // here.
        NetworkManager.getAuthClient()
        // Credentials holds a userSession object that is filled in place and then sent whole as
        // the login body.
        val credentials = Credentials()
        val userSession = credentials.userSession
        userSession.login = username
        userSession.password = password
        userSession.homeCountry = homeCountry
        return authInterface?.login(credentials)
    }

    suspend fun signUp(signUpRequest: SignUpRequest, sendVerificationCode: Int?): SignUpResponse? {
        NetworkManager.getAuthClient()
        return authInterface?.signup(signUpRequest, sendVerificationCode)
    }
}
