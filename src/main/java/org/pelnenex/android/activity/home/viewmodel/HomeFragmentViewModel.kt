/*
 * Backs the home screen by sending each request to a use case, an analytics tracker or the socket,
 * almost always in a coroutine on the IO dispatcher within viewModelScope. Fetch and notification
 * methods return at once and publish their results later through SingleLiveData fields, which the
 * screen observes. Both socket notification handlers post into the same socketNotification stream.
 * Symbol subscriptions rebuild one shared set under a mutex. checkIsAdFreeUser is the only call
 * that returns its answer directly.
 */
package org.pelnenex.android.activity.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.pelnenex.android.activity.common.SingleLiveData
import org.pelnenex.android.activity.home.analytics.HomeAnalytics
import org.pelnenex.android.activity.home.analytics.HomeAnalyticsEvents
import org.pelnenex.android.activity.home.model.HomeConfigDomain
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.usecase.HomeUseCase
import org.pelnenex.android.activity.home.usecase.NotificationsUseCase
import org.pelnenex.android.activity.model.DirectMessageNotification
import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.symbol.root.analytics.GeminiAdAnalytics
import org.pelnenex.android.activity.symbol.root.analytics.GeminiAdLocation
import timber.log.Timber

/**
 * Hilt supplies all five constructor dependencies. When the ViewModel is cleared, viewModelScope
 * is cancelled, which stops any launched coroutines that are still running.
 */
@HiltViewModel
class HomeFragmentViewModel @Inject constructor(
    private val homeUseCase: HomeUseCase,
    private val notificationsUseCase: NotificationsUseCase,
    private val homeAnalytics: HomeAnalytics,
    private val geminiAdAnalytics: GeminiAdAnalytics,
    private val socket: STSocketV3
) : ViewModel() {

    private val _homeConfig = SingleLiveData<HomeConfigDomain?>()
    /**
     * The public property refers to the same SingleLiveData instance rather than a read-only view
     * of it.
     */
    val homeConfig = _homeConfig

    /**
     * Filled with the unread count for the "direct_messages" category, while notificationCount
     * uses "standard" with the same use case call.
     */
    private val _messageCount = SingleLiveData<Any?>()
    val messageCount = _messageCount

    /**
     * Receives the handled result of both direct-message and general socket notifications, so
     * observers must tell the two kinds apart by value.
     */
    private val _socketNotification = SingleLiveData<Any?>()
    val socketNotification = _socketNotification

    private val _notificationCount = SingleLiveData<Any?>()
    val notificationCount = _notificationCount

    /**
     * Holds the union of the watchlist and trending index symbols. Because it is a set, a symbol
     * in both lists is subscribed once: ["AAPL","BTC"] plus ["BTC","SPY"] gives 3 symbols.
     */
    private val watchedSymbols = mutableSetOf<String>()
    private val mutex = Mutex()

    fun fetchHomeConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            _homeConfig.postValue(homeUseCase.getHomeConfig())
        }
    }

    fun fetchMessageNotificationCount() {
        viewModelScope.launch(Dispatchers.IO) {
            _messageCount.postValue(notificationsUseCase.getUnreadNotificationsCount("direct_messages"))
        }
    }

    override fun onCleared() {
        Timber.tag("HomeFragmentViewModel").i("onCleared: HomeFragmentViewModel")
        super.onCleared()
    }

    fun fetchNotificationCount() {
        viewModelScope.launch(Dispatchers.IO) {
            _notificationCount.postValue(notificationsUseCase.getUnreadNotificationsCount("standard"))
        }
    }

    fun onSocketDirectMessageNotificationReceived(directMessage: DirectMessageNotification) {
        viewModelScope.launch(Dispatchers.IO) {
            _socketNotification.postValue(notificationsUseCase.handleDirectMessageNotification(directMessage))
        }
    }

    fun onSocketNotificationReceived(socketNotification: SocketNotification) {
        viewModelScope.launch(Dispatchers.IO) {
            _socketNotification.postValue(notificationsUseCase.handleSocketNotification(socketNotification))
        }
    }

    fun setSocketSymbols(
        watchSymbols: List<String>,
        trendingIndexSymbolList: List<String>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The lock serializes overlapping calls, so one call's clear and adds cannot
            // interleave with another's and send a half-built set.
            mutex.withLock {
                watchedSymbols.clear()
                watchedSymbols.addAll(watchSymbols)
                watchedSymbols.addAll(trendingIndexSymbolList)
                // toList sends a copy, so the socket's list is unaffected by the next call
                // clearing the set.
                socket.subscribeSymbols(watchedSymbols.toList())
                Timber.tag("HomeFragmentViewModel")
                    .i("Setting Socket with symbols size: ${watchedSymbols.size}")
            }
        }
    }

    /**
     * option stays null for navigation items that carry no filter.
     */
    fun trackClickedOnNavigationItem(navItem: String, option: FilterOption? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            homeAnalytics.trackNavigationItem(navItem, option)
        }
    }

    fun trackCommonHomePageEvents(event: HomeAnalyticsEvents) {
        viewModelScope.launch(Dispatchers.IO) {
            homeAnalytics.trackEvent(event)
        }
    }

    fun trackGeminiAdClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            geminiAdAnalytics.trackCryptotwitsAdClick(GeminiAdLocation.WATCHLIST)
        }
    }

    // Checked again when the banner loads, since the user may have become ad free since the config
    fun checkIsAdFreeUser(): Boolean = runBlocking { homeUseCase.isAdFreeUser() }

    fun trackHomePageViewed() {
        viewModelScope.launch(Dispatchers.IO) {
            homeAnalytics.trackHomePageViewed()
        }
    }

    companion object
}
