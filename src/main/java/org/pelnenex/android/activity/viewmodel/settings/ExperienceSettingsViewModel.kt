/*
 * Sends the chosen search country as a profile update and reports progress and outcome through
 * resultLiveData. Each call builds an UpdateProfileRequest, posts Loading, and calls
 * AccountRepository on the IO dispatcher. It then switches to the main dispatcher to store the
 * returned user, refresh trending state and post Success. Calls made while an earlier update is
 * still active are ignored.
 */
package org.pelnenex.android.activity.viewmodel.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.home.trending.usecase.TrendingUseCase
import org.pelnenex.android.activity.model.UpdateProfileRequest
import org.pelnenex.android.activity.model.UpdateProfileResponse
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.repository.AccountRepository

@HiltViewModel
class ExperienceSettingsViewModel @Inject constructor(
    private val trendingUseCase: TrendingUseCase
) : ViewModel() {
    /**
     * Holds the latest update coroutine; setSearchCountry checks it so at most one update runs at
     * a time.
     */
    private var searchJob : Job? = null
    private val accountRepository: AccountRepository = AccountRepository()
    val resultLiveData = MutableLiveData<WrappedResult<UpdateProfileResponse>>()

    fun setSearchCountry(country: String?) {
        // A call arriving mid-request returns without posting anything, so that country is dropped
        // rather than queued.
        if(searchJob != null && searchJob?.isActive == true){
            return
        }
                val user = UpdateProfileRequest()
                // A null country leaves searchRegions empty; otherwise the list holds exactly that
                // one entry.
                user.searchRegions = ArrayList()
                country?.let {
                    user.searchRegions.add(it)
                }
                user.newsletter = null
                resultLiveData.postValue(WrappedResult.Loading(true))
                searchJob = viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val profileResponse: UpdateProfileResponse? = accountRepository.updateProfile(user)

                        withContext(Dispatchers.Main) {


                            // A null response posts CallFailure and skips storing the user and
                            // refreshing trending state.
                            if (profileResponse == null) {
                                resultLiveData.postValue(WrappedResult.CallFailure(""))
                                return@withContext
                            }

                            STApplication.setCurrentUser(profileResponse.user, true, true)
                            trendingUseCase.getTrendingState()
                            resultLiveData.postValue(WrappedResult.Success(profileResponse))

                        }

                    } catch (e: Exception) {
                        // Exceptions thrown while updating the profile or storing the result end
                        // as Failure carrying the exception.
                        withContext(Dispatchers.Main) {
                            resultLiveData.postValue(WrappedResult.Failure(e))
                        }
                    }

                }

    }

}
