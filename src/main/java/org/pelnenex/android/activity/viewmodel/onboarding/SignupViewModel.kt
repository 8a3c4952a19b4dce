/*
 * Runs account sign-up and loads the default newsletter opt-in choice for the sign-up screen.
 * loadDefaultNewsLetterOptIn asks the opt-in use case about the email method on the IO dispatcher
 * and posts the answer. signUp builds a request, adds the referral code and calls the auth
 * repository on IO, then on success switches to the main thread to store the user, log analytics
 * and publish the result. The UI watches signUpState, which goes to Loading and then to Success,
 * CallFailure or Failure, while signUpJob keeps sign-ups from overlapping.
 */
package org.pelnenex.android.activity.viewmodel.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mparticle.MParticle
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.model.signup.SignUpRequest
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.onboarding.usecase.DefaultNewsLetterOptInUseCase
import org.pelnenex.android.activity.onboarding.usecase.SignupMethod
import org.pelnenex.android.activity.presenter.Login.AuthRepository
import org.pelnenex.android.activity.referrals.repository.InstallReferrerWrapper

@HiltViewModel
class SignupViewModel @Inject constructor(
    private val referrerWrapper: InstallReferrerWrapper,
    private val newsLetterOptInUseCase: DefaultNewsLetterOptInUseCase,
) : ViewModel() {

    private val authRepository: AuthRepository = AuthRepository()

    /**
     * Holds the latest sign-up outcome; its type parameter is a star projection, so observers must
     * check which WrappedResult subtype arrived.
     */
    val signUpState = MutableLiveData<WrappedResult<*>>()
    val newsLetterOptInState = MutableLiveData<Boolean>()
    /**
     * Read-only view of newsLetterOptInState for observers.
     */
    val newsLetterOptIn: LiveData<Boolean> = newsLetterOptInState
    private var signUpJob: Job? = null

    fun loadDefaultNewsLetterOptIn() {
        viewModelScope.launch(Dispatchers.IO) {
            // The safe cast turns any non-Boolean answer into null, so observers can receive null.
            newsLetterOptInState.postValue(
                newsLetterOptInUseCase.optIn(SignupMethod.EMAIL) as? Boolean
            )
        }
    }

    fun signUp(fullName: String, email: String, userName: String, password: String, subscribe: Boolean, sendVerificationCode: Boolean) {
        val signUpRequest = SignUpRequest().apply {
            name = fullName
            login = userName
            this.password = password
            this.email = email
            // The API takes the newsletter flag as the string "1" or "0".
            newsletter = if (subscribe) "1" else "0"
            homeCountry = LocaleManager.getRegionCode()
        }
        // Ignore the request while a previous sign-up is still running
        if (signUpJob?.isActive == true) return
        // Set with value, not postValue, so signUp must be called on the main thread; an ignored
        // call leaves the state untouched.
        signUpState.value = WrappedResult.Loading(true)
        signUpJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                with(signUpRequest) {
                    // The referrer lookup runs inside the try, so any exception it throws is
                    // reported as Failure.
                    referralCode = referrerWrapper.getReferrerDetails()
                }
                val response = authRepository.signUp(signUpRequest, sendVerificationCode)

                // A null response becomes CallFailure with a fixed message, and no user state is
                // changed.
                if (response == null) {
                    signUpState.postValue(WrappedResult.CallFailure("Unknown error. Please try again."))
                    return@launch
                }

                // Make sure all code running on main thread
                withContext(Dispatchers.Main) {
                    // The token is copied onto the user before it is stored, so the saved current
                    // user carries it.
                    response.user.token = response.token
                    STApplication.setCurrentUser(response.user, true)
                    LocaleManager.setRegionCode(response.user.homeCountry)
                    val evParms = HashMap<String, String?>()
                    evParms["Username"] = response.user.userName
                    evParms["Newsletter"] = if (subscribe) "true" else "false"
                    Analytics.logSignUp(evParms)
                    Analytics.logPlatformEvent("Sign Up Successful", evParms, MParticle.EventType.Transaction)
                    STApplication.isGuestUser = false
                    SharedPreferencesManager.saveUser()
                    signUpState.value = WrappedResult.Success<Any>(response)
                }
            } catch (e: Exception) {
                // withContext rethrows, so exceptions from the main-thread block also end here as
                // Failure.
                signUpState.postValue(WrappedResult.Failure(e))
            }
        }
    }
}
