/*
 * Runs a password change off the main thread and reports it to observers through one LiveData.
 * changePassword posts Loading, calls the repository on the IO dispatcher, then switches to Main
 * to post Success, CallFailure or Failure and, on success, saves the returned token on the current
 * user.
 */
package org.pelnenex.android.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.model.NewPasswordRequest
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.repository.AccountRepository

class PasswordChangeViewModel : ViewModel() {
    //job of the running password change
    private var passwordJob: Job? = null

    //result to be sent to UI
    val result = MutableLiveData<WrappedResult<*>>()

    private val accountRepository: AccountRepository = AccountRepository()

    fun changePassword(password:String) {
        // Ignores repeated calls while a change is still running; a finished or never-started job
        // lets a new one begin.
        if (passwordJob != null && passwordJob!!.isActive) {
            return
        }

        val newPasswordRequest = NewPasswordRequest()
        newPasswordRequest.password = password
        result.value=WrappedResult.Loading(true)
        passwordJob = viewModelScope.launch(context = Dispatchers.IO) {

            try {
                val response = accountRepository.changePassword(newPasswordRequest)

                // LiveData.value may only be set on the main thread, so each result is posted
                // after switching back to Main.
                withContext(Dispatchers.Main) {
                    if (response != null) {
                        result.value = WrappedResult.Success<Any>(response)
                        val user = STApplication.getCurrentUser()
                        user!!.token = response.updatedToken
                        STApplication.saveUser(user, true, true)
                    } else result.value=WrappedResult.CallFailure("")
                }

            } catch (e: Exception) {
                // Catches exceptions from both the repository call and the token update above.
                withContext(Dispatchers.Main) {
                    result.value=WrappedResult.Failure(e)
                }
            }
        }
    }
}
