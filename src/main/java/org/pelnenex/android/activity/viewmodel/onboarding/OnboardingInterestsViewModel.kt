/*
 * Saves the investment style and search regions picked during onboarding and reports the outcome
 * through resultLiveData. setInterests publishes Loading at once, then builds the preferences and
 * saves them through the repository on the IO dispatcher. It posts Success with the response, or
 * CallFailure when the save returns null or throws. A call made while the previous save is still
 * running is ignored, so only one save runs at a time.
 */
package org.pelnenex.android.activity.viewmodel.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.model.PreferencesResponse
import org.pelnenex.android.activity.model.onboarding.OnboardingPreferences
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.repository.AccountRepository

class OnboardingInterestsViewModel : ViewModel() {
    private var job: Job? = null
    private val accountRepository = AccountRepository()
    val resultLiveData = MutableLiveData<WrappedResult<PreferencesResponse>?>()

    fun setInterests(investorStyle: String?, searchRegions: ArrayList<String>) {
        // An active job means a save is already running, so this call is dropped without touching
        // resultLiveData.
        if (job?.isActive == true) {
            return
        }
        // value is set directly here, which must happen on the main thread; the background
        // coroutine uses postValue instead.
        resultLiveData.value = WrappedResult.Loading(true)
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                val preferences = OnboardingPreferences()
                preferences.investmentStyle = investorStyle
                preferences.searchRegions = searchRegions
                val res =
                    accountRepository.saveOnboardingPreferences(preferences)
                // A null response counts as a failure even though no exception was thrown.
                if (res != null) {
                    resultLiveData.postValue(WrappedResult.Success(res))
                } else {
                    resultLiveData.postValue(WrappedResult.CallFailure("Unknown Failure"))
                }
            } catch (e: Exception) {
                // An exception with no message is reported as a CallFailure with a default message.
                resultLiveData.postValue(
                    WrappedResult.CallFailure(
                        e.message ?: "Unknown Failure"
                    )
                )
            }
        }
    }

}
