/*
 * Lets the screen load display prefs, update the welcome and tooltip flags, and log analytics.
 * Each public method launches a coroutine on Dispatchers.IO in viewModelScope and returns at once.
 * Only loadCryptoDisplayPrefs produces a result, and that result arrives through the LiveData from
 * getLiveData rather than as a return value.
 */
package org.pelnenex.android.activity.cryptotwits.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.SingleLiveData
import org.pelnenex.android.activity.cryptotwits.analytics.CryptotwitsAnalytics
import org.pelnenex.android.activity.cryptotwits.usecase.CryptotwitsUseCase
import org.pelnenex.android.activity.home.model.CryptotwitsDisplayPrefs
import org.pelnenex.android.activity.util.CryptotwitsAnalyticsConstants

@HiltViewModel
class CryptotwitsViewModel @Inject constructor(
    private val cryptotwitsUseCase: CryptotwitsUseCase,
    private val cryptotwitsAnalytics: CryptotwitsAnalytics
) : ViewModel() {

    private val singleLiveData = SingleLiveData<CryptotwitsDisplayPrefs>()
    /**
     * Exposed as read-only LiveData so observers cannot push values.
     */
    private val liveData: LiveData<CryptotwitsDisplayPrefs> = singleLiveData

    fun trackClickExperienceLogo(mode: CryptotwitsAnalyticsConstants) {
        // These coroutines are cancelled if the ViewModel is cleared before they finish.
        viewModelScope.launch(Dispatchers.IO) {
            cryptotwitsAnalytics.logClickExperienceLogo(mode)
        }
    }

    fun loadCryptoDisplayPrefs() {
        viewModelScope.launch(Dispatchers.IO) {
            val cryptoDisplayPrefs = cryptotwitsUseCase.getCryptoDisplayPrefs()
            // Uses postValue rather than setValue because this runs off the main thread; observers
            // receive the value later on the main thread.
            singleLiveData.postValue(cryptoDisplayPrefs)
        }
    }

    fun getLiveData(): LiveData<CryptotwitsDisplayPrefs> {
        return liveData
    }

    fun markTooltipShown() {
        viewModelScope.launch(Dispatchers.IO) {
            cryptotwitsUseCase.markTooltipShown()
        }
    }

    fun markWelcomeShown() {
        viewModelScope.launch(Dispatchers.IO) {
            cryptotwitsUseCase.markWelcomeShown()
        }
    }

    fun updateShowWelcomeOnLaunch() {
        // Launched separately from markWelcomeShown, so calling both in a row gives no guarantee
        // about which write finishes first.
        viewModelScope.launch(Dispatchers.IO) {
            cryptotwitsUseCase.updateShowWelcomeOnLaunch()
        }
    }

    fun trackUpdateExperienceMode(mode: CryptotwitsAnalyticsConstants) {
        viewModelScope.launch(Dispatchers.IO) {
            cryptotwitsAnalytics.logUpdateExperienceMode(mode)
        }
    }
}
