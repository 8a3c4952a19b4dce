/*
 * Backs a symbol feed screen. Each public call launches a coroutine in viewModelScope that awaits
 * a use case and, for data requests, posts the result into a matching LiveData that the screen
 * reads through a getter. A caller starts a fetch with one method and reads the outcome from its
 * paired LiveData. Analytics, dismissal, tab saving and hiding the quick prediction post nothing.
 * Coroutines are cancelled with the ViewModel, and overlapping calls for the same stream can
 * finish in any order, so the last one to post wins.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.AnnouncementRequest
import org.pelnenex.android.activity.model.MessageTab
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.priceprediction.analytics.QuickPricePredictionPredictionAnalytics
import org.pelnenex.android.activity.priceprediction.analytics.QuickPricePredictionPredictionAnalyticsEvents
import org.pelnenex.android.activity.priceprediction.usecase.QuickPredictionUseCase
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.model.PostSentimentFilterTypes
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolChartUseCase
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedUseCase
import org.pelnenex.android.activity.ui.customviews.chart.Period

@HiltViewModel
class SymbolFeedViewModel @Inject constructor(
    private val symbolFeedUseCase: SymbolFeedUseCase,
    private val symbolChartUseCase: SymbolChartUseCase,
    private val symbolFeedAnalytics: SymbolFeedAnalytics,
    private val streamMessageAnalytics: StreamMessageAnalytics,
    private val quickPredictionUseCase: QuickPredictionUseCase,
    private val quickPredictAnalytics: QuickPricePredictionPredictionAnalytics
) :
    ViewModel() {

    /**
     * Tab and sentiment filter are fixed at their all-items values. The filtered fetch in
     * getMessages receives messageTab whole, while the unfiltered fetch receives only its filter.
     */
    private val messageTab = MessageTab.ALL
    private val postSentimentFilterType = PostSentimentFilterTypes.ALL_POSTS
    /**
     * Both flags start false. Each getMessages call reads filterActive to choose the fetch, and
     * only the filtered fetch receives sentimentGated.
     */
    private var sentimentGated = false
    private var filterActive: Boolean = false
    /**
     * Payloads are typed Any?, so observers must cast to whatever the matching use case returns.
     * postValue hands the value to the main thread, and several posts before that runs collapse
     * into the latest one.
     */
    private val messagesLiveData = MutableLiveData<Any?>()
    private val quickPredictionLiveData = MutableLiveData<Any?>()
    private val likeLiveData = MutableLiveData<Any?>()
    private val chartLiveData = MutableLiveData<Any?>()
    private val selectedTabLiveData = MutableLiveData<Any?>()
    private val screenConfigLiveData = MutableLiveData<Any?>()
    private val sentimentGateLiveData = MutableLiveData<Any?>()
    private val pricePredictionLiveData = MutableLiveData<Any?>()
    private val trendingLiveData = MutableLiveData<Any?>()

    /**
     * Holds LatestTab until getSelectedTab loads the stored tab. The field is public and settable,
     * so a caller's write is overwritten when that load finishes.
     */
    var uiState: UIState = SymbolFeedTabUiState.LatestTab
    fun isFilterActive() = filterActive

    fun updateSelectedTab(uiState: UIState) {
        viewModelScope.launch { symbolFeedUseCase.updateSelectedTab(uiState) }
    }

    fun dismissAnnouncement(announcementRequest: AnnouncementRequest) {
        viewModelScope.launch { symbolFeedUseCase.dismissAnnouncement(announcementRequest) }
    }

    fun getSelectedTab() {
        viewModelScope.launch {
            // The field is assigned before the post, so code reading uiState and an observer of
            // selectedTabLiveData see the same tab.
            uiState = symbolFeedUseCase.getSelectedTab()
            selectedTabLiveData.postValue(uiState)
        }
    }

    fun getMessages(
        symbolName: String,
        streamRetrievalType: StreamRetrievalType,
        topicId: String
    ) {
        viewModelScope.launch {
            // Both branches post into the same LiveData, so observers cannot tell filtered results
            // from unfiltered ones by the stream alone.
            messagesLiveData.postValue(
                if (!isFilterActive()) {
                    symbolFeedUseCase.fetchMessages(
                        symbolName = symbolName,
                        messageTab = messageTab.filter,
                        streamRetrievalType = streamRetrievalType,
                        topicId = topicId
                    )
                } else {
                    // Here topicId is passed as lastOffSet, whereas the unfiltered branch passes
                    // it as topicId.
                    symbolFeedUseCase.fetchFilteredMessages(
                        symbolName = symbolName,
                        messageTab = messageTab,
                        sentimentFilterType = postSentimentFilterType,
                        isSymbolSentimentGated = sentimentGated,
                        streamRetrievalType = streamRetrievalType,
                        lastOffSet = topicId,
                    )
                }
            )
        }
    }

    fun getMessagesLiveData() = messagesLiveData

    fun getQuickPredictionData(symbolName: String, span: String, rangeType: String) {
        viewModelScope.launch {
            quickPredictionLiveData.postValue(
                quickPredictionUseCase.fetchQuickPrediction(
                    symbolName,
                    span,
                    rangeType,
                )
            )
        }
    }

    fun getQuickPredictionLiveData() = quickPredictionLiveData

    fun likeEvent(eventId: String) {
        viewModelScope.launch {
            // Like and unlike share one LiveData. With rapid toggles the observer sees whichever
            // request finished last, not the one issued last.
            likeLiveData.postValue(symbolFeedUseCase.likeEvent(eventId))
        }
    }

    fun getLikeLiveData() = likeLiveData

    fun unlikeEvent(eventId: String) {
        viewModelScope.launch {
            likeLiveData.postValue(symbolFeedUseCase.unlikeEvent(eventId))
        }
    }

    fun getChart(symbolName: String, period: Period) {
        viewModelScope.launch {
            chartLiveData.postValue(symbolChartUseCase.fetchChart(symbolName, period))
        }
    }

    /**
     * Unlike the other getters, this one exposes the read-only LiveData type.
     */
    fun getChartLiveData(): LiveData<Any?> = chartLiveData

    fun getSelectedTabLiveData() = selectedTabLiveData

    fun postStreamTabClicked(uiState: UIState) {
        viewModelScope.launch {
            symbolFeedAnalytics.trackTabClicked(uiState = uiState)
        }
    }

    fun getTrendingMessages(
        symbolName: String,
        pageOffset: Int,
        isPullDownRefresh: Boolean,
    ) {
        viewModelScope.launch {
            // Every page, including pull-down refreshes, lands in the same LiveData, so the
            // observer must remember which pageOffset it requested.
            trendingLiveData.postValue(
                symbolFeedUseCase.fetchTrendingMessages(
                    symbolName,
                    pageOffset,
                    isPullDownRefresh,
                )
            )
        }
    }

    fun getTrendingMessagesLiveData() = trendingLiveData

    fun getSymbolScreenConfigData(symbolName: String) {
        viewModelScope.launch {
            screenConfigLiveData.postValue(symbolFeedUseCase.fetchScreenConfig(symbolName))
        }
    }

    fun getScreenConfigData() = screenConfigLiveData

    fun getShouldGateSentiment(symbolTickerName: String) {
        viewModelScope.launch {
            // Fetches the screen config again instead of reusing screenConfigLiveData. Only
            // sentimentGate.shouldGate is posted, into its own LiveData.
            sentimentGateLiveData.postValue(
                symbolFeedUseCase.fetchScreenConfig(symbolTickerName).sentimentGate.shouldGate
            )
        }
    }

    fun getSentimentGate() = sentimentGateLiveData

    fun trackStreamAdapterVersionEvent(
        streamMessageAdapterVersion: StreamMessageAdapterVersion,
        streamMessageAnalyticsLocation: StreamMessageAnalyticsLocation
    ) {
        viewModelScope.launch {
            streamMessageAnalytics.trackAdapterVersion(
                streamMessageAdapterVersion,
                streamMessageAnalyticsLocation
            )
        }
    }

    fun hideQuickPredict() {
        viewModelScope.launch {
            // Only the use case is called; quickPredictionLiveData keeps the last value it was
            // given.
            quickPredictionUseCase.hideQuickPrediction()
        }
    }

    fun sendQuickPredictAnalyticsCTA() {
        viewModelScope.launch {
            quickPredictAnalytics.sendEvent(QuickPricePredictionPredictionAnalyticsEvents.CLICKED_CREATE_YOUR_PREDICTION_PREDICTION_CTA)
        }
    }

    fun sendQuickPredictAnalyticsEventDismiss() {
        viewModelScope.launch {
            // Unlike the CTA event above, the dismiss event also sends the price-prediction
            // property name.
            quickPredictAnalytics.sendEvent(
                QuickPricePredictionPredictionAnalyticsEvents.CLICKED_MAYBE_LATER,
                SymbolFeedAnalyticsProperty.PRICE_PREDICTION.propertyName
            )
        }
    }
}
