/*
 * Loads rankings, and ranking charts for a symbol, from RankingsRespository on an IO coroutine.
 * Results go out through three LiveData streams: statusLiveData carries the loading, success or
 * failure of a fetch, chartLiveData carries chart data, and rankingsLiveData carries live price
 * updates from STSocket. Both fetch methods store their coroutine in the shared rankingsJob, so
 * while either one runs, a call to either does nothing. subscribeToSocketSymbols sets the symbols,
 * connects and registers this object as a listener, and onCleared removes it.
 */
package org.pelnenex.android.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.model.SocketStreamResponse
import org.pelnenex.android.activity.model.rankings.Ranking
import org.pelnenex.android.activity.model.rankings.RankingsChartResponse
import org.pelnenex.android.activity.model.rankings.RankingsResponse
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.repository.RankingsRespository
import org.pelnenex.android.activity.socket.STSocket
import org.pelnenex.android.activity.ui.adapter.Rankings.RankingsAdapter
import org.pelnenex.android.activity.util.DebugLoggingUtil
import retrofit2.HttpException

class RankingsViewModel : ViewModel(), STSocket.SocketStockPriceListener {

    /**
     * Shared by fetchRankings and fetchRankingsChart; an active job makes both return without
     * starting work.
     */
    private var rankingsJob: Job? = null
    private val rankingsLiveData = MutableLiveData<WrappedResult<*>>()
    private var statusLiveData = MutableLiveData<WrappedResult<*>>()
    private var chartLiveData = MutableLiveData<WrappedResult<*>>()

    private val rankingsRepository: RankingsRespository = RankingsRespository()

    /**
     * Passed as the page when paging is enabled. This class never changes it, so page 1 is
     * requested.
     */
    private var pageNumber = 1

    override fun onStockPriceUpdate(response: SocketStreamResponse?) {
        // Updates without an identifier are dropped. postValue lets the socket call in from any
        // thread, while observers receive the value on the main thread.
        response?.let {
            it.identifier?.let {
                rankingsLiveData.postValue(WrappedResult.Success(response))
            }
        }
    }

    fun fetchRankings(type: RankingsAdapter.RankingsType) {
        // The start time feeds the log lines below. Times are milliseconds divided by 1000, so
        // 2350 ms logs as 2.35 sec.
        val fetchStartTime = System.currentTimeMillis()
        if (rankingsJob?.isActive != true) {
            // This is set with value rather than postValue, so the method must be called on the
            // main thread. Observers see Loading(true) before the request starts.
            statusLiveData.value = WrappedResult.Loading(true)
            rankingsJob = viewModelScope.launch(Dispatchers.IO) {
                try {
                    val country = if (LocaleManager.getExperience() == Experience.India) {
                        "IN"
                    } else {
                        "US"
                    }
                    val response: RankingsResponse? =
                        if (FeatureFlagManager.isRankingsPagingEnabled()) {
                            rankingsRepository.getRankingsPaged(
                                type.raw,
                                country,
                                pageNumber,
                                1000
                            )
                        } else {
                            rankingsRepository.getRankings(country, type.raw)
                        }
                    // With a null body statusLiveData gets Loading(false) and the time is logged.
                    response?.let {
                        it.response?.let {
                            statusLiveData.postValue(WrappedResult.Success(it))
                        }
                    }
                    if (response?.response == null) {
                        statusLiveData.postValue(WrappedResult.Loading(false))
                        val fetchEndTime = System.currentTimeMillis()
                        val totalTime = (fetchEndTime - fetchStartTime) / 1000.0f
                        DebugLoggingUtil.log("Rankings Time", "$totalTime sec with null response")
                    } else {
                        val fetchEndTime = System.currentTimeMillis()
                        val totalTime = (fetchEndTime - fetchStartTime) / 1000.0f
                        DebugLoggingUtil.log("Rankings Time", "$totalTime sec")
                    }
                } catch (ex: Exception) {
                    // Errors are handled on the main thread so statusLiveData can be set directly.
                    // An HttpException is passed to STApplication.handleApiError before Failure is
                    // published.
                    withContext(Dispatchers.Main) {
                        if (ex is HttpException) {
                            STApplication.handleApiError(ex)
                        }
                        statusLiveData.value = WrappedResult.Failure(ex)
                        val fetchEndTime = System.currentTimeMillis()
                        val totalTime = (fetchEndTime - fetchStartTime) / 1000.0f
                        DebugLoggingUtil.log("Rankings Time", "$totalTime sec ${ex.message}")
                    }
                }
            }
        }
    }

    fun fetchRankingsChart(symbol: String, type: RankingsAdapter.RankingsType) {
        if (rankingsJob?.isActive != true) {
            statusLiveData.value = WrappedResult.Loading(true)
            rankingsJob = viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response: RankingsChartResponse? =
                        rankingsRepository.getRankingsChart(symbol, type.raw)
                    // Chart data goes to chartLiveData, while a missing chart ends loading on
                    // statusLiveData.
                    val chart = response?.response
                    if (chart != null) {
                        chartLiveData.postValue(WrappedResult.Success(chart))
                    } else {
                        statusLiveData.postValue(WrappedResult.Loading(false))
                    }
                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        if (ex is HttpException) {
                            STApplication.handleApiError(ex)
                        }
                        statusLiveData.value = WrappedResult.Failure(ex)
                    }
                }
            }
        }
    }

    /**
     * The getters hand out the mutable LiveData objects themselves, so callers can also set values
     * on them.
     */
    fun getChartLiveData(): MutableLiveData<WrappedResult<*>> {
        return chartLiveData
    }

    fun getStatusLiveData(): MutableLiveData<WrappedResult<*>> {
        return statusLiveData
    }

    fun getRankingsLiveData(): MutableLiveData<WrappedResult<*>> {
        return rankingsLiveData
    }

    fun registerSocketListener() {
        STSocket.addSocketListener(this)
    }

    fun subscribeToSocketSymbols(response: Ranking?) {
        // Null ranks do nothing. Symbols are collected in a set, so a symbol repeated across ranks
        // is sent once. The symbols are set before connecting, and then this object is registered
        // to receive updates.
        response?.ranks?.let {
            val set = hashSetOf<String>()
            for (rank in it) {
                rank.stock?.symbol?.let { set.add(it) }
            }
            STSocket.setSocketSymbols(set)
            STSocket.connectToSocket()
            registerSocketListener()
        }
    }

    /**
     * Unregisters from STSocket so the socket stops calling a cleared ViewModel.
     */
    override fun onCleared() {
        STSocket.removeSocketMessageListener(this)
        super.onCleared()
    }
}
