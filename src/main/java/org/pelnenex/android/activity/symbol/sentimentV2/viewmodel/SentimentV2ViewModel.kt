/*
 * Backs the sentiment tab by pulling data from the use case into two LiveData streams and passing
 * user actions on to analytics. getDefaultSentimentData fills sentimentDataLiveData, and
 * getSentimentData drives stateLiveData from Loading to the use case's result. Analytics calls run
 * as IO coroutines and pass a sentiment-tab location constant.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalytics
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsEvent
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsLocation
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsView
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentDataType
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentUseCaseV2

@HiltViewModel
class SentimentV2ViewModel @Inject constructor(
    private val useCase: SentimentUseCaseV2,
    private val analytics: SentimentAnalytics
) : ViewModel() {
    private val stateEvents = MutableLiveData<UIState>()
    val stateLiveData: LiveData<UIState> = stateEvents

    private val sentimentDataEvents = MutableLiveData<SentimentDomainV2>()
    val sentimentDataLiveData: LiveData<SentimentDomainV2> = sentimentDataEvents

    fun getDefaultSentimentData() {
        // The empty units are built at once on the main thread, so they always land before the
        // symbol's loaded data (from IO, they could land after it and blank it).
        viewModelScope.launch {
            sentimentDataEvents.value = useCase.loadAllSentiment()
        }
    }

    /**
     * Returns the use case's answer at once on the caller's thread, with no coroutine or LiveData
     * involved.
     */
    fun getAnalyticsView(sentimentDomainV2Type: SentimentDomainV2Type): SentimentAnalyticsView{
        return useCase.getAnalyticsView(sentimentDomainV2Type)
    }

    fun getSentimentData(symbol: String) {
        // Both this Loading update and the later result use postValue. If the IO result is posted
        // before the main thread dispatches Loading, observers may see only the result.
        stateEvents.postValue(UIState.Loading())
        // Each call starts a new load. Calls for different symbols aren't cancelled, so whichever
        // finishes last sets the state.
        viewModelScope.launch(Dispatchers.IO) { stateEvents.postValue(useCase.loadSentiment(symbol)) }
    }

    fun sendSentimentAnalyticsEvent(
        analyticsEvent: SentimentAnalyticsEvent,
        analyticsView: SentimentAnalyticsView,
        symbolName: String
    ) {
        // Runs in viewModelScope, so the event is cancelled if the view model is cleared first.
        // The caller gets no result or error back.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackSentimentEvent(
                analyticsEvent,
                analyticsView,
                SentimentAnalyticsLocation.SentimentTab,
                null,
                symbolName
            )
        }
    }

    fun sendSentimentHardGatingClickEvent(
        symbol: String,
        sentimentDataType: SentimentDataType
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The data type is passed by name, so the call binds to that parameter whatever its
            // position in the analytics method.
            analytics.postSentimentGatingClickedEvent(
                symbol,
                SentimentAnalyticsLocation.SENTIMENT_TAB,
                sentimentDataType = sentimentDataType
            )
        }
    }
}
