/*
 * Fetches a symbol's details and a claim-your-project flag through the use case on IO coroutines
 * in the view model scope. Each result is posted to its own LiveData for observers to read.
 */
package org.pelnenex.android.activity.symbol.crypto.viewmodel

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.crypto.usecase.CryptoInfoUseCase

@HiltViewModel
class CryptoInfoViewModel @Inject constructor(
    private val cryptoInfoUseCase: CryptoInfoUseCase
) : ViewModel() {
    /**
     * Set only after a details result has been posted, so later calls skip the fetch. A job
     * cancelled before posting leaves it false.
     */
    private var detailsLoaded = false

    val detailsLiveData = MutableLiveData<UIState>()
    val claimLiveData = MutableLiveData<Any?>()

    private var detailsJob: Job? = null

    fun getCryptoInfoDetails(symbol: String?) {
        // Ignores calls while a fetch is running, so repeated calls start at most one request at a
        // time.
        if (detailsJob?.isActive == true) return
        if (!detailsLoaded) {
            detailsJob = viewModelScope.launch(Dispatchers.IO) {
                val cryptoInfoDetails = cryptoInfoUseCase.getSymbolInfoDetails(symbol)
                detailsLiveData.postValue(cryptoInfoDetails)
                detailsLoaded = true
            }
        }
    }

    /**
     * Has no guard, so each call launches a new fetch and posts another value.
     */
    fun fetchShouldShowClaimYourProject(symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = cryptoInfoUseCase.shouldShowClaimYourProject(symbol)
            claimLiveData.postValue(response)
        }
    }

    override fun onCleared() {
        detailsJob?.cancel()
        detailsJob = null
        super.onCleared()
    }
}
