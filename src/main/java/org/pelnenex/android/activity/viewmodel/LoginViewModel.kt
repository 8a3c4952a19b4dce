/*
 * Runs sign-in through AuthRepository on the IO dispatcher and reports progress and outcome in
 * loginResult, switching to the main thread for each update. A separate check reports through
 * usernateState whether a username is empty.
 */
package org.pelnenex.android.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.model.signup.SignInResponse
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.presenter.Login.AuthRepository

import timber.log.Timber

class LoginViewModel: ViewModel() {
    val loginResult = MutableLiveData<WrappedResult<SignInResponse>>()
    private var loginJob: Job? = null
    val usernateState = MutableLiveData<Int>()
    private val authRepository = AuthRepository()
    fun login(email: String, password: String) {
        // While a login is in flight, repeat calls do nothing, so a double tap does not start a
        // second request.
        if (loginJob?.isActive == true) {
            return
        }
        // Set with value, not postValue, so login must be called on the main thread.
        loginResult.value = WrappedResult.Loading(true)
        loginJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = authRepository.logIn(email, password, LocaleManager.getRegionCode())
                withContext(Dispatchers.Main) {
                    // A null response, or one without a user, becomes CallFailure with an empty
                    // message rather than Success.
                    if (response?.user != null) {
                        loginResult.value = WrappedResult.Success(response)
                        Timber.tag("LoginViewModel").d("Login successful with user: ${response.user?.userName}")
                    } else {
                        Timber.tag("LoginViewModel").d("Login failed with user object null")
                        loginResult.value = WrappedResult.CallFailure("")
                    }
                }
            } catch (e: Exception) {
                Timber.tag("LoginViewModel").d("Exception in login: ${e.message}")
                withContext(Dispatchers.Main) {
                    // Any exception from the call ends as Failure carrying it, after Loading was
                    // already set.
                    loginResult.value = WrappedResult.Failure(e)
                }
            }
        }
    }


    fun validateUsername(username: String?) {
        // Null input returns early and leaves the last state in place.
        username?: return

        // 0: empty username, 2: username validated
        if (username.isEmpty()) {
            usernateState.value = 0
        } else {
            Timber.tag("SigninFragment").d("Username validated")
            usernateState.value = 2
        }

    }
}
