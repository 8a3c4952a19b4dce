/*
 * Backs an article viewer screen by running watchlist adds, article loads, follows started from
 * ads, and analytics calls on background coroutines in viewModelScope. Watchlist add progress and
 * results go to uiState, and follow results go to followResult. Article load results go to events
 * instead, which delivers each result once to active collectors and is not replayed. An add or
 * follow first stores its campaign id, and the caller reads it once through the matching consume
 * method after the result arrives. A second call made before that read overwrites the stored id.
 */
package org.pelnenex.android.activity.articleviewer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.articleviewer.ArticleViewerUseCase
import org.pelnenex.android.activity.articleviewer.FollowUserUseCase
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsConstants
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistUpdateSource
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase
import org.pelnenex.android.activity.symbol.feed.analytics.GAMAdAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.GAMAdAnalyticsLocation
import timber.log.Timber

@HiltViewModel
class ArticleViewModel
    @Inject
    constructor(
        private val watchListUseCase: WatchListUseCase,
        private val articleViewerUseCase: ArticleViewerUseCase,
        private val followUserUseCase: FollowUserUseCase,
        private val gamAdAnalytics: GAMAdAnalytics,
        private val watchlistAnalytics: WatchlistAnalytics,
    ) : ViewModel() {
        companion object {
            private const val TAG = "ArticleViewModel"
        }

        // Public and mutable, and nothing in this class reads or writes it, so the screen owns its
        // value.
        var articleData: ArticleData? = null

        private var campaignId: String? = null
        private var followCampaignId: String? = null

        private val mutableUiState = MutableLiveData<UIState>()
        val uiState: LiveData<UIState> = mutableUiState

        // Has no replay, so a collector that subscribes late misses earlier results. Up to 10
        // items wait for slow collectors, and an 11th drops the oldest instead of suspending emit.
        private val mutableEvents =
            MutableSharedFlow<UIState>(
                extraBufferCapacity = 10,
                onBufferOverflow = BufferOverflow.DROP_OLDEST,
            )
        val events = mutableEvents.asSharedFlow()

        // Returns whatever articleViewerUseCase.getAuthToken() gives, unchanged.
        fun getArticleUrl(): String? {
            return articleViewerUseCase.getAuthToken()
        }

        fun addSymbolToWatchList(
            symbol: String,
            id: Int,
            campaignId: String? = null,
        ) {
            // Stored before the launch so it is already set when the result reaches uiState.
            // Leaving out the argument also overwrites it, with null.
            this.campaignId = campaignId
            // postValue is used because these updates happen off the main thread. Loading is
            // posted first so observers can show progress. If two posts land before the main
            // thread runs, observers may see only the later one.
            mutableUiState.postValue(UIState.Loading())
            viewModelScope.launch(Dispatchers.Default) {
                val response =
                    watchListUseCase.addSymbol(
                        empty = "",
                        symbol = symbol,
                        position = id,
                    )

                // The Loading value stays in uiState until this replaces it with the use case's
                // result.
                mutableUiState.postValue(response as UIState)
            }
        }

        // Returns the pending campaign id once and clears it
        fun consumeCampaignId(): String? {
            val id = campaignId
            campaignId = null
            return id
        }

        // Holds whatever followUser returns. LiveData re-delivers the last result to any observer
        // that re-subscribes, such as after a configuration change.
        private val mutableFollowResult = MutableLiveData<Any?>()
        val followResult: LiveData<Any?> = mutableFollowResult

        fun consumeFollowCampaignId(): String? {
            val id = followCampaignId
            followCampaignId = null
            return id
        }

        fun followUserFromAd(
            userId: Int,
            campaignId: String?,
        ) {
            // Set synchronously so consumeFollowCampaignId already returns it when followResult
            // changes. A second follow before that read replaces it.
            this.followCampaignId = campaignId
            Timber.tag(TAG).d("followUserFromAd called | userId=$userId")
            viewModelScope.launch(Dispatchers.Default) {
                val result = followUserUseCase.followUser(userId)
                mutableFollowResult.postValue(result)
            }
        }

        fun getArticleData(
            symbol: String?,
            articleUrl: String?,
        ) {
            // The result goes to events rather than uiState, so it reaches collectors once and is
            // not re-delivered.
            viewModelScope.launch(Dispatchers.Default) {
                val result =
                    watchListUseCase.getArticleData(
                        symbol,
                        articleUrl,
                    )
                Timber.tag(TAG).d("getArticleData result=${result::class.simpleName}")
                mutableEvents.emit(result as UIState)
            }
        }

        fun trackAdCampaignClickEvent(
            screenName: String?,
            types: List<String>,
            location: GAMAdAnalyticsLocation,
        ) {
            viewModelScope.launch(Dispatchers.Default) {
                // screenName is forwarded as the campaign id.
                gamAdAnalytics.trackAdCampaignClick(
                    campaignId = screenName,
                    types = types,
                    location = location,
                )
            }
        }

        fun trackFollowUserFromAd(
            userName: String,
            userId: String?,
        ) {
            viewModelScope.launch(Dispatchers.Default) {
                // userId is forwarded as the campaign id, and a null becomes an empty string.
                gamAdAnalytics.trackFollowUserFromAd(
                    userName = userName,
                    campaignId = userId.orEmpty(),
                )
            }
        }

        fun trackGAMAdEvent(
            symbolToAdd: String,
            campaignId: String?,
        ) {
            viewModelScope.launch(Dispatchers.Default) {
                gamAdAnalytics.trackGAMAdSymbolAdded(
                    campaignId = campaignId.orEmpty(),
                    symbolToAdd = symbolToAdd,
                )
            }
        }

        fun trackWatchListAdd(symbol: String) {
            viewModelScope.launch(Dispatchers.Default) {
                // Always records the change as an ADD from the article viewer. It runs separately
                // from addSymbolToWatchList, so the caller decides when to track.
                watchlistAnalytics.trackWatchlistChange(
                    symbol,
                    WatchlistAnalyticsConstants.ADD,
                    WatchlistUpdateSource.ARTICLE_VIEWER,
                )
            }
        }
    }
