/*
 * Loads a user's profile by id and publishes either the user object or a failure through
 * resultLiveData. getUserFromId publishes Loading, then fetches the profile on the IO dispatcher.
 */
package org.pelnenex.android.activity.viewmodel.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.presenter.Login.AuthRepository

class SigninMergeViewModel : ViewModel() {

    private var job: Job? = null
    private val authRepository = AuthRepository()
    val resultLiveData = MutableLiveData<WrappedResult<*>?>()

    fun getUserFromId(userId: String) {
        // No running-job check guards this call, so each call starts another fetch and overwrites
        // job.
        resultLiveData.value = WrappedResult.Loading(true)
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                val userProfile = authRepository.getUserProfile(userId)
                // A missing profile and a profile with a null user both end as CallFailure.
                if (userProfile?.user != null) {
                    resultLiveData.postValue(WrappedResult.Success<Any>(userProfile.user))
                } else {
                    resultLiveData.postValue(WrappedResult.CallFailure("Unknown Failure"))
                }
            } catch (e: Exception) {
                // The whole exception is passed on in Failure, not reduced to a message.
                resultLiveData.postValue(WrappedResult.Failure(e))
            }
        }
    }
}
