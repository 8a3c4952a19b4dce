/*
 * Runs a Google or Apple signup or login through the auth repository, stores the returned user as
 * the app's current user, logs analytics and reports the outcome on signupResult.
 * requestSocialSignup builds the request and calls the repository on an IO coroutine, then hands
 * any response that has a user to handleSignupResponse. fetchDefaultOptInNewsletter fills the
 * newsletter LiveData. startTimeout and cancelTimeout share one handler that posts a single true
 * to timeoutLiveData, and onCleared cancels it.
 */
package org.pelnenex.android.activity.viewmodel.onboarding

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mparticle.MParticle

import dagger.hilt.android.lifecycle.HiltViewModel

import java.net.URLEncoder

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.model.signup.SocialSignupRequest
import org.pelnenex.android.activity.model.signup.SocialSignupUserResponse
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.onboarding.usecase.DefaultNewsLetterOptInUseCase
import org.pelnenex.android.activity.onboarding.usecase.SignupMethod
import org.pelnenex.android.activity.presenter.Login.AuthRepository
import org.pelnenex.android.activity.referrals.repository.InstallReferrerWrapper
import org.pelnenex.android.activity.util.GeneralUtils

import timber.log.Timber

@HiltViewModel
class SocialSignupViewModel @Inject constructor(
    private val installReferrerWrapper: InstallReferrerWrapper,
    private val defaultNewsLetterOptInUseCase: DefaultNewsLetterOptInUseCase
) : ViewModel() {
    private val authRepository: AuthRepository = AuthRepository()
    val mutableNewsletterOptIn = MutableLiveData<Boolean>()
    /**
     * The same object as mutableNewsletterOptIn, exposed under the read-only type.
     */
    val newsletterOptIn = mutableNewsletterOptIn as LiveData<Boolean>
    val signupResult = MutableLiveData<WrappedResult<SocialSignupUserResponse>>()
    val timeoutLiveData = MutableLiveData<Boolean>()

    /**
     * Fourteen minutes, which is 840,000 ms.
     */
    private val timeoutMillis = 14 * 60 * 1000L
    /**
     * A non-null handler means a timeout is pending, and startTimeout uses it as its guard.
     */
    private var handler: Handler? = null
    private var socialUserJob: Job? = null

    /**
     * Does nothing and posts nothing when the response has no user. It runs on the IO coroutine,
     * so results go out through postValue.
     */
    private fun handleSignupResponse(signupResponse: SocialSignupUserResponse, isSignup: Boolean) {
        with(signupResponse) {
            user?.let { user ->
                STApplication.setCurrentUser(user, true)
                // The token is put on the current user before saveUser runs.
                STApplication.getCurrentUser().token = token
                SharedPreferencesManager.saveUser()
                STApplication.isGuest = false

                if (isSignup) {
                    val properties = hashMapOf<String, String>().apply {
                        // The Username key is added only when userName is non-null, otherwise the
                        // map stays empty.
                        user.userName?.also { username -> put("Username", username) }
                    }
                    Analytics.logSignUp(properties)

                    Analytics.logPlatformEvent(
                        "Sign Up Successful",
                        properties,
                        MParticle.EventType.Transaction
                    )
                } else {
                    GeneralUtils.logMessage("SigninResponse")
                    Analytics.logNavigationEvent("Logged In", hashMapOf<String, String>().apply {
                        put("AccountType", "Pelnenex")
                    })

                    Analytics.trackSignupPlatform()
                }

                // Success is posted only after the user, token and guest flag are set.
                signupResult.postValue(WrappedResult.Success(signupResponse))
            }
        }
    }

    /**
     * A non-null username marks a signup and a null one a login. For example, username "a" with
     * userId 5 sets username, newsletter and mergeUser=5. If both are null, only homeCountry and
     * referralCode are sent.
     */
    fun requestSocialSignup(
        socialToken: String,
        username: String?,
        newsletter: Boolean?,
        socialType: BaseSocialSigninViewModel.SocialType,
        userId: Int?
    ) {
        // Uses setValue rather than postValue, so it must be called on the main thread.
        signupResult.value = WrappedResult.Loading(true)
        val request = SocialSignupRequest()
        if (username != null && userId == null) {
            request.username = username
            request.newsletter = newsletter
        } else if (username != null && userId != null) {
            request.username = username
            request.newsletter = newsletter
            request.mergeUser = userId
        } else if (userId != null) {
            request.mergeUser = userId
        }

        request.homeCountry = LocaleManager.instance.getRegionCode()
        socialUserJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Fetched inside the try, so a referrer failure is posted as Failure.
                request.referralCode = installReferrerWrapper.getReferrerDetails()
                // Shadows the enum parameter with the string sent to the repository.
                val socialType = when (socialType) {
                    BaseSocialSigninViewModel.SocialType.google -> "google"
                    BaseSocialSigninViewModel.SocialType.apple -> "apple"
                }

                // Only Google gets the URL-encoded scope list; Apple gets null.
                val socialScope = if (socialType == "google") {
                    URLEncoder.encode(
                        "email profile https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/userinfo.email openid",
                        "utf-8"
                    )
                } else {
                    null
                }

                val socialNonce = if (socialType == "google") "" else null

                val response =
                    authRepository.socialSignUp(
                        request,
                        socialType,
                        socialToken,
                        socialScope,
                        socialNonce
                    )
                // A null response or one without a user ends as CallFailure("Unknown Failure").
                if (response != null && response.user != null) {
                    handleSignupResponse(response, username != null)
                    Timber.tag("SocialSignupViewModel")
                        .d("Social Signup successful with user: ${response.user?.userName ?: ""}")
                } else {
                    Timber.tag("SocialSignupViewModel")
                        .d("Social Signup failed with user object null")
                    signupResult.postValue(WrappedResult.CallFailure("Unknown Failure"))
                }
            } catch (exception: Exception) {
                Timber.tag("SocialSignupViewModel")
                    .d("Exception in social signup: ${exception.message}")
                // Any exception from the referrer, the encoding or the repository ends here.
                signupResult.postValue(WrappedResult.Failure(exception))
            }
        }

    }

    fun fetchDefaultOptInNewsletter() {
        viewModelScope.launch(Dispatchers.IO) {
            // A result that is not a Boolean is posted as null.
            mutableNewsletterOptIn.postValue(defaultNewsLetterOptInUseCase.optIn(SignupMethod.SOCIAL) as? Boolean)
        }
    }


    /**
     * Stops the pending timeout and drops its handler.
     */
    fun cancelTimeout() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    fun startTimeout(elapsedTime: Long) {
        // Only one timeout can be pending; later calls are ignored until cancelTimeout clears the
        // handler.
        if (handler != null) return
        // Past the limit this posts true at once and schedules nothing.
        if (elapsedTime > timeoutMillis) {
            timeoutLiveData.postValue(true)
            return
        }

        handler = Handler(Looper.getMainLooper())
        // The delay is whatever remains of the limit. For example, an elapsed 600,000 ms leaves
        // 240,000 ms, and an elapsed exactly 840,000 ms gives a delay of 0.
        handler?.postDelayed({ timeoutLiveData.postValue(true) }, timeoutMillis - elapsedTime)
    }

    override fun onCleared() {
        // Removes the pending callback so it cannot post after the ViewModel is gone.
        cancelTimeout()
        super.onCleared()
    }

}
