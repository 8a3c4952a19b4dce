/*
 * Backs the symbol sentiment screen. It fetches sentiment through the V2 use case, publishes the
 * result as a UIState in LiveData, and forwards user actions to the sentiment analytics. Each
 * fetch or analytics call runs in its own coroutine on Dispatchers.IO within viewModelScope, so
 * work still in flight is cancelled when the view model is cleared. Chart indicator changes are
 * translated from chart enums into analytics enums before they are posted.
 */
package org.pelnenex.android.activity.symbol.sentiment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.sentiment.analytics.ChartTimeFrameAnalyticsValue
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalytics
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsEvent
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsLocation
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsView
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentDataType
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentMeterType
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentVariationType
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentUseCaseV2
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView

@HiltViewModel
class SymbolSentimentViewModel @Inject constructor(private val useCase: SentimentUseCaseV2,
    private val analytics: SentimentAnalytics) : ViewModel() {
    /**
     * This is typed as the general UIState, so observers must check which concrete state arrived.
     */
    private val mutableSentiment: MutableLiveData<UIState> = MutableLiveData()
    val sentiment: LiveData<UIState> = mutableSentiment

    /**
     * Unlike the other methods this is synchronous: it delegates straight to the use case on the
     * caller's thread.
     */
    fun mapDomainToView(sentimentDomainV2Type: SentimentDomainV2Type) : SentimentAnalyticsView {
        return useCase.getAnalyticsView(sentimentDomainV2Type)
    }

    fun getSentimentDetailsV2(symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Whatever UIState the use case returns is posted unchanged. Repeated calls each
            // launch a new fetch, and the last one to post sets the value.
            val sentimentDomainV2Type: UIState = useCase.refreshSentiment(symbol)
            mutableSentiment.postValue(sentimentDomainV2Type)
        }
    }

    fun postSentimentMeterClickedEvent(symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.postSentimentMeterClickedEvent(symbol)
        }
    }

    /**
     * The optional arguments default to null and are passed through as they are, so callers give
     * only the context the event needs.
     */
    fun sendSentimentAnalyticsEvent(analyticsEvent: SentimentAnalyticsEvent, view: SentimentAnalyticsView? = null, location: SentimentAnalyticsLocation? = null, flag: Boolean? = null, value: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackSentimentEvent(analyticsEvent, view, location, flag, value)
        }
    }

    fun sendSentimentMoreClickedEvent(symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Meter and variation type are fixed here, so this event always reports the sentiment
            // meter in its sentiment-only variant.
            analytics.postMoreSentimentButtonClickedEvent(symbol, SentimentMeterType.SENTIMENT, SentimentVariationType.SENTIMENT_ONLY)
        }
    }

    /** CHART **/
    fun onSentimentTypeChanged(symbol: String, period: Period, sentimentType: SymbolChartView.SentimentType) {
        // This when is exhaustive over the chart's sentiment type, so for example messageVolume
        // becomes MESSAGE_VOLUME. A new chart type will not compile until it is mapped here.
        val dataType: SentimentDataType = when (sentimentType) {
            SymbolChartView.SentimentType.sentiment -> SentimentDataType.SENTIMENT
            SymbolChartView.SentimentType.messageVolume -> SentimentDataType.MESSAGE_VOLUME
        }

        // This path always reports ChartIndicator as the location.
        sendSentimentHardGatingClickEvent(symbol, period, SentimentAnalyticsLocation.ChartIndicator, dataType)
    }

    private fun sendSentimentHardGatingClickEvent(symbol: String, period: Period, sentimentAnalyticsLocation: SentimentAnalyticsLocation, sentimentDataType: SentimentDataType) {
        // view model scope comes from AndroidX Lifecycle. The scope used here will be cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // Each chart period maps one to one onto its analytics value, so for example
            // THREE_MONTH becomes THREE_MONTHS. Because the when is exhaustive, a new Period will
            // not compile until it is added here.
            val analyticsValue: ChartTimeFrameAnalyticsValue= when (period) {
                Period.ONE_DAY -> ChartTimeFrameAnalyticsValue.ONE_DAY
                Period.ONE_WEEK -> ChartTimeFrameAnalyticsValue.ONE_WEEK
                Period.ONE_MONTH -> ChartTimeFrameAnalyticsValue.ONE_MONTH
                Period.THREE_MONTH -> ChartTimeFrameAnalyticsValue.THREE_MONTHS
                Period.SIX_MONTH -> ChartTimeFrameAnalyticsValue.SIX_MONTHS
                Period.YEAR_TO_DATE -> ChartTimeFrameAnalyticsValue.YEAR_TO_DATE
                Period.ONE_YEAR -> ChartTimeFrameAnalyticsValue.ONE_YEAR
                Period.FIVE_YEAR -> ChartTimeFrameAnalyticsValue.FIVE_YEAR
                Period.ALL_TIME -> ChartTimeFrameAnalyticsValue.ALL_TIME
            }

            analytics.postSentimentGatingClickedEvent(symbol, sentimentAnalyticsLocation, analyticsValue, sentimentDataType)
        }
    }
}
