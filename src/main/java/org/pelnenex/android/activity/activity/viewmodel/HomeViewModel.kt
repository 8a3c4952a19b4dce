/*
 * Backs the home screen: it loads the watchlist and user profile, adds symbols to the watchlist,
 * clears cached data on sign-out and reports the creative debugger flag. Each action launches a
 * coroutine on the IO dispatcher in viewModelScope and posts its result to LiveData, which
 * delivers values to observers on the main thread. The creative debugger flag goes out through a
 * shared flow with no replay, so only collectors present at emit time receive it.
 */
package org.pelnenex.android.activity.activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.account.usecase.VerifyUserUseCase
import org.pelnenex.android.activity.activity.usecase.CreativeDebuggerUseCase
import org.pelnenex.android.activity.activity.usecase.SignOutUseCase
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchlistViewUseCase
import org.pelnenex.android.activity.network.v2.usecase.NetworkStateHandlerUseCase
import timber.log.Timber

@HiltViewModel
internal class HomeViewModel @Inject constructor(
    private val verifyUserUseCase: VerifyUserUseCase,
    private val networkStateHandlerUseCase: NetworkStateHandlerUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val creativeDebuggerUseCase: CreativeDebuggerUseCase,
    private val watchListUseCase: WatchListUseCase,
    private val watchlistViewUseCase: WatchlistViewUseCase
) : ViewModel() {

    private val mutableWatchlistState = MutableLiveData<UIState>()
    val watchlistState: LiveData<UIState> = mutableWatchlistState

    private val mutableUserProfile = MutableLiveData<UIState>()
    val userProfile: LiveData<UIState> = mutableUserProfile

    /**
     * There is no replay, so a value emitted while nothing collects is lost. That is why
     * shakeDetectionEnabled fetches only once a subscriber is registered.
     */
    private val mutableCreativeDebuggerFlag = MutableSharedFlow<Boolean>()
    val creativeDebuggerFlag: Flow<Boolean> = mutableCreativeDebuggerFlag

    /**
     * Holds the running add so that a second add is refused until the first finishes.
     */
    private var addSymbolJob: Job? = null

    private var themeChanged = false

    fun setThemeChanged(changed: Boolean) {
        themeChanged = changed
    }

    fun isThemeChanged() = themeChanged

    fun uiState(): LiveData<UIState> = watchlistState

    /**
     * onSubscription runs the fetch after this collector is registered, so the emitted value
     * reaches it; every new subscriber triggers another fetch.
     */
    fun shakeDetectionEnabled(): Flow<Boolean> =
        mutableCreativeDebuggerFlag.onSubscription { fetchCreativeDebuggerFlag() }

    /* Fetches the user's watchlist, which refreshes the local watchlist and the saved user */
    fun loadWatchlist() {
        viewModelScope.launch(Dispatchers.IO) {
            watchlistViewUseCase.getUserWatchlist()
        }
    }

    /* Adds the symbol to the watchlist and posts the result */
    fun addToWatchlist(symbol: String) {
        // While the earlier job is active, the call only logs and returns, and the state is left
        // untouched.
        if (addSymbolJob != null && addSymbolJob?.isActive == true) {
            Timber.tag("HomeViewModel").e("addSymbolToWatchlistJob is already active")
            return
        }
        // This is set synchronously with value, so addToWatchlist must be called on the main
        // thread.
        mutableWatchlistState.value = UIState.Loading()

        addSymbolJob = viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because this coroutine runs off the main thread.
            mutableWatchlistState.postValue(watchListUseCase.addSymbol("", symbol, -1) as UIState)
        }
    }

    companion object

    fun onSignOut() {
        viewModelScope.launch(Dispatchers.IO) {
            signOutUseCase.clearCacheData()
        }
    }


    fun fetchCreativeDebuggerFlag() {
        viewModelScope.launch(Dispatchers.IO) {
            // emit suspends until the current subscribers have received the value.
            mutableCreativeDebuggerFlag.emit(creativeDebuggerUseCase.isCreativeDebuggerEnabled())
        }
    }

    fun updateNetworkErrorAnalyticsFeatureFlag() {
        viewModelScope.launch(Dispatchers.IO) {
            networkStateHandlerUseCase.updateNetworkErrorAnalyticsFlag()
        }
    }

    /* Verifies the current user and posts the resulting profile state */
    fun loadUserData() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableUserProfile.postValue(verifyUserUseCase.checkVerification())
        }
    }
}
