/*
 * Backs an email-verification-code screen: each public action starts a coroutine in viewModelScope
 * on the provider's io dispatcher, calls a use case and posts its result to one of three LiveData
 * streams that the screen observes. The results are typed Any, so observers must cast them
 * themselves. The tracking methods only forward clicks and views to analytics and post nothing.
 * Only canResendCode runs synchronously, on the caller's thread.
 */
package org.pelnenex.android.activity.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.account.usecase.VerifyUserUseCase
import org.pelnenex.android.activity.common.CoroutineDispatcherProvider
import org.pelnenex.android.activity.onboarding.analytics.EmailVerificationCodeAnalytics
import org.pelnenex.android.activity.onboarding.usecase.EmailVerificationCodeUseCase

@HiltViewModel
class EmailVerificationCodeViewModel @Inject constructor(
    private val emailVerificationCodeUseCase: EmailVerificationCodeUseCase,
    private val verifyUserUseCase: VerifyUserUseCase,
    private val emailVerificationCodeAnalytics: EmailVerificationCodeAnalytics,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {
    /**
     * postValue is needed because the writes come from io threads, where setValue would throw;
     * several posts made before the main thread runs are merged, so observers see only the latest.
     */
    private val mutableCodeVerificationResult = MutableLiveData<Any>()
    val codeVerificationResult: LiveData<Any> = mutableCodeVerificationResult

    private val mutableVerifyEmailResult = MutableLiveData<Any>()
    val verifyEmailResult: LiveData<Any> = mutableVerifyEmailResult

    private val mutableResendCodeResult = MutableLiveData<Any>()
    val resendCodeResult: LiveData<Any> = mutableResendCodeResult

    fun resendCode() {
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            val result = emailVerificationCodeUseCase.resendCode()
            mutableResendCodeResult.postValue(result)
        }
    }

    /**
     * Called directly rather than launched, so the use case's limit check runs on whichever thread
     * calls this.
     */
    fun canResendCode() = !emailVerificationCodeUseCase.isResendLimitExceeded()

    /**
     * Analytics jobs are cancelled with viewModelScope when the view model is cleared, so a late
     * tap may go untracked.
     */
    fun trackClickedOnCodeField() {
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            emailVerificationCodeAnalytics.trackCodeFieldClicked()
        }
    }

    fun trackClickedOnSendAgain() {
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            emailVerificationCodeAnalytics.trackSendAgainClicked()
        }
    }

    fun trackClickedOnVerifyAnotherDevice() {
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            emailVerificationCodeAnalytics.trackVerifiedOnAnotherDeviceClicked()
        }
    }

    fun trackClickedOnVerifyLater() {
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            emailVerificationCodeAnalytics.trackVerifyLaterClicked()
        }
    }

    fun trackViewedEmailVerificationScreen() {
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            emailVerificationCodeAnalytics.trackScreenViewed()
        }
    }

    /**
     * The code is handed on as given, with no empty or format check here.
     */
    fun verifyCode(code: String) {
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            val result = emailVerificationCodeUseCase.verifyCode(code)
            mutableCodeVerificationResult.postValue(result)
        }
    }

    /**
     * Uses VerifyUserUseCase instead of the code use case, and its result goes to a separate
     * stream from the code check.
     */
    fun verifyEmail() {
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            val result = verifyUserUseCase.requestVerification()
            mutableVerifyEmailResult.postValue(result)
        }
    }
}
