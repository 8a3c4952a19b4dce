/*
 * Checks a signup email and username, first against local format rules and then through background
 * repository lookups, and publishes integer status codes through LiveData for the UI to observe.
 * Each check keeps its own Job. The email and username checks cancel any earlier lookup, so only
 * the latest input's result arrives. The social-signup check instead ignores new calls while one
 * is still running.
 */
package org.pelnenex.android.activity.viewmodel.onboarding

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.presenter.Login.AuthRepository
import timber.log.Timber
import java.util.regex.Pattern

class SignupValidationViewModel : ViewModel() {

    private val authRepository = AuthRepository()

    // 0 = invalid format, 1 = already taken, 2 = available
    val emailStatus = MutableLiveData<Int>()

    // 0 = too short, 1 = already taken, 2 = available, 4 = invalid characters, 5 = digits only
    val usernameStatus = MutableLiveData<Int>()

    val socialEmailResult = MutableLiveData<WrappedResult<Any>>()

    private val EMAIL_REGEX = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
    private val emailPattern = Pattern.compile(EMAIL_REGEX)

    private var emailJob: Job? = null
    private var socialEmailJob: Job? = null
    private var usernameJob: Job? = null

    fun validateEmail(email: String?) {
        if (email == null) return
        if (!emailPattern.matcher(email).matches()) {
            emailJob?.cancel()
            emailStatus.value = 0
            return
        } else {

            emailJob?.cancel()

            // After cancel() a Job reports isActive as false, so this condition holds and every
            // valid email starts a fresh lookup.
            if (emailJob?.isActive != true) {
                emailJob = viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val result = authRepository.checkEmail(email)
                        withContext(Dispatchers.Main) {
                            // A null result or an exception leaves emailStatus unchanged, so
                            // observers keep the previous value.
                            if (result != null) {
                                if (result.available) {
                                    emailStatus.value = 2
                                } else {
                                    emailStatus.value = 1
                                }
                            }

                        }
                    } catch (e: Exception) {
                        Timber.tag("SignupValidationViewModel").e(e)
                    }
                }

            }

        }

    }

    fun validateUnverifiedEmailForSocialSignup(email: String?) {
        if (email == null) {
            socialEmailResult.postValue(WrappedResult.CallFailure("Unknown Failure"))
            return
        }
        // While a resend is in flight, repeat calls return without posting anything rather than
        // cancelling the running call.
        if(socialEmailJob?.isActive == true) {
            return
        } else {
            socialEmailJob = viewModelScope.launch(Dispatchers.IO) {
                try {
                    val result = authRepository.resendVerification(email, true)
                    withContext(Dispatchers.Main) {

                        if (result != null) {
                            // A null repository result posts nothing, so observers see neither
                            // success nor failure for that call.
                            socialEmailResult.postValue(WrappedResult.Success(result))
                        }

                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        socialEmailResult.value = WrappedResult.Failure(e)

                    }
                }
            }
        }
    }



    fun validateUsername(username: String?) {
        if (username == null) return

        // Whitespace-only input becomes "" and gets status 0. For example, "  ab " trims to "ab"
        // with length 2, which also gives 0.
        val uName = if (username.trim().length > 0) username.trim() else ""
        usernameJob?.cancel()
        if (uName.length < 3) {
            usernameStatus.value = 0
            return
        }

        // Inside the brackets '+' is literal, so only '#', '+', letters, digits and underscore are
        // removed. For "jo.e" the "." remains and gives status 4.
        if (uName.replace("[#\\w+]".toRegex(), "").length > 0) {
            usernameStatus.value = 4
            return
        }
        // This check runs after the character check, so "12345" gives 5 but "12-3" gives 4.
        if (uName.matches("[0-9]+".toRegex())) {
            usernameStatus.value = 5
            return
        }
        usernameJob?.cancel()

        if (usernameJob?.isActive != true) {

            usernameJob = viewModelScope.launch(Dispatchers.IO) {

                try {
                    val result = authRepository.checkUsername(uName)
                    if (result != null) {
                        if (result.available) {
                            // The lookup runs on the IO dispatcher without switching to Main, so
                            // postValue is used instead of setting value.
                            usernameStatus.postValue(2)
                        } else {
                            usernameStatus.postValue(1)
                        }

                            Log.e("username", uName + " " + result.available)


                    }

                } catch (e: Exception) {
                    Timber.tag("SignupValidationViewModel").e(e)
                }
            }

        }

    }

    companion object {

    }
}
