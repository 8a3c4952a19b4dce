package org.pelnenex.android.activity.settings.displaysettings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.settings.displaysettings.analytics.DisplaySettingsAnalytics
import org.pelnenex.android.activity.settings.displaysettings.usecase.DisplaySettingsUseCase

/**
 * Each public LiveData is backed by a private mutable field. All work runs in viewModelScope, so
 * pending loads and writes are cancelled when this ViewModel is cleared.
 */
@HiltViewModel
class DisplaySettingsViewModel @Inject constructor(private val useCase: DisplaySettingsUseCase, private val analytics: DisplaySettingsAnalytics) : ViewModel() {

    private val mutableCryptotwitsEnabled = MutableLiveData<Boolean>()
    val cryptotwitsEnabled: MutableLiveData<Boolean> = mutableCryptotwitsEnabled

    private val mutableDisplaySettingsList = MutableLiveData<UIState>()
    val displaySettingsList: MutableLiveData<UIState> = mutableDisplaySettingsList

    private val mutableShowLogosInPosts = MutableLiveData<Boolean>()
    val showLogosInPosts: MutableLiveData<Boolean> = mutableShowLogosInPosts

    private val mutableShowPollsInSymbolPages = MutableLiveData<Boolean>()
    val showPollsInSymbolPages: MutableLiveData<Boolean> = mutableShowPollsInSymbolPages

    private val mutableShowPollsInSymbolPagesToggle = MutableLiveData<Boolean>()
    val showPollsInSymbolPagesToggle: MutableLiveData<Boolean> = mutableShowPollsInSymbolPagesToggle

    private val mutableShowEarningsInSymbolPages = MutableLiveData<Boolean>()
    val showEarningsInSymbolPages: MutableLiveData<Boolean> = mutableShowEarningsInSymbolPages

    private val mutableShowEarningsInSymbolPagesToggle = MutableLiveData<Boolean>()
    val showEarningsInSymbolPagesToggle: MutableLiveData<Boolean> = mutableShowEarningsInSymbolPagesToggle

    private val mutableShowSentimentInSymbolPages = MutableLiveData<Boolean>()
    val showSentimentInSymbolPages: MutableLiveData<Boolean> = mutableShowSentimentInSymbolPages

    private val mutableShowSentimentInSymbolPagesToggle = MutableLiveData<Boolean>()
    val showSentimentInSymbolPagesToggle: MutableLiveData<Boolean> = mutableShowSentimentInSymbolPagesToggle

    // Load the list of display settings
    fun loadDisplaySettingsList() {
        // Set synchronously, so this must be called on the main thread. Observers see Loading
        // before the background result replaces it.
        mutableDisplaySettingsList.value = UIState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread, where setting value directly
            // throws. If several posts land before the main thread runs, only the last one is
            // delivered.
            mutableDisplaySettingsList.postValue(useCase.getDisplaySettingsList())
        }
    }

    // Set whether to show earnings in symbol pages
    fun setShowEarningsInSymbolPages(enabled: Boolean) {
        // Setters post nothing back, so the screen keeps its own toggle state. Each call launches
        // its own coroutine on a multi-threaded dispatcher, so two quick toggles are not
        // guaranteed to finish in call order.
        viewModelScope.launch(Dispatchers.IO) {
            useCase.setShowTrending(enabled)
        }
    }

    // Set whether to show logos in posts
    fun setShowLogosInPosts(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The analytics event is sent before the setting is stored, in the same coroutine. If
            // the event call throws, the store call is not reached.
            analytics.toggleLogosOnCashtags(enabled)
            useCase.setShowCashtags(enabled)
        }
    }

    // Load the toggle state for showing earnings in symbol pages
    fun loadShowEarningsInSymbolPagesToggle() {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the list load, no Loading state is emitted first. Observers get nothing until
            // this result is posted.
            mutableShowEarningsInSymbolPagesToggle.postValue(useCase.getTimestampSetting())
        }
    }

    // Load the setting for showing earnings in symbol pages
    fun loadShowEarningsInSymbolPages() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableShowEarningsInSymbolPages.postValue(useCase.getFontSizeSetting())
        }
    }

    // Load the setting for showing logos in posts
    fun loadShowLogosInPosts() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableShowLogosInPosts.postValue(useCase.getMediaSetting())
        }
    }

    // Load the setting for showing polls in symbol pages
    fun loadShowPollsInSymbolPages() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableShowPollsInSymbolPages.postValue(useCase.getThemeSetting())
        }
    }

    // Load the toggle state for showing polls in symbol pages
    fun loadShowPollsInSymbolPagesToggle() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableShowPollsInSymbolPagesToggle.postValue(useCase.getLocaleSetting())
        }
    }

    // Load the setting for showing sentiment in symbol pages
    fun loadShowSentimentInSymbolPages() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableShowSentimentInSymbolPages.postValue(useCase.getDisplayPreferences())
        }
    }

    // Load the toggle state for showing sentiment in symbol pages
    fun loadShowSentimentInSymbolPagesToggle() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableShowSentimentInSymbolPagesToggle.postValue(useCase.getLayoutSetting())
        }
    }

    // Set whether to show polls in symbol pages
    fun setShowPollsInSymbolPages(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            useCase.setShowLinkPreviews(enabled)
        }
    }

    // Track the toggle state for showing earnings in symbol pages
    fun trackShowEarningsInSymbolPagesToggle(enabled: Boolean) {
        // Tracking is separate from storing the setting. The caller has to invoke both the track
        // and set methods for one toggle.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.toggleEarningsOnSymbolPages(enabled)
        }
    }

    // Track the toggle state for showing polls in symbol pages
    fun trackShowPollsInSymbolPagesToggle(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.togglePollsOnSymbolPages(enabled)
        }
    }

    // Track the toggle state for showing sentiment in symbol pages
    fun trackShowSentimentInSymbolPagesToggle(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.toggleSentimentOnSymbolPages(enabled)
        }
    }

    // Set whether to show sentiment in symbol pages
    fun setShowSentimentInSymbolPages(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            useCase.setShowImages(enabled)
        }
    }

    // Load the value of cryptotwits enabled
    fun loadCryptotwitsEnabled() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableCryptotwitsEnabled.postValue(useCase.isCryptotwitsEnabled())
        }
    }

}
