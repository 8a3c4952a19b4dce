/*
 * Lets a popup ask for a verification email and observe the outcome: sendVerificationEmail
 * launches a coroutine on the IO dispatcher, calls the use case, and publishes the returned
 * UIState through the read-only verificationResult LiveData.
 */
package org.pelnenex.android.activity.account.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.account.usecase.EmailVerificationUseCase
import org.pelnenex.android.activity.common.UIState

@HiltViewModel
class EmailVerifyPopupViewModel @Inject constructor(private val emailVerificationUseCase: EmailVerificationUseCase) : ViewModel() {
    private val mutableVerificationResult: MutableLiveData<UIState> = MutableLiveData<UIState>()
    val verificationResult: LiveData<UIState> = mutableVerificationResult

    fun sendVerificationEmail() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread; the popup always sends
            // false as the resend flag.
            mutableVerificationResult.postValue(emailVerificationUseCase.sendVerificationEmail(false))
        }
    }
}
