/*
 * Loads a symbol's prices and info for the full-screen chart and publishes them through a state
 * flow, turning failures into an error message. loadChartAndPrices runs a one-value flow whose
 * mapLatest step makes both repository calls, copies the results into the state and logs the
 * period. Any exception goes to handleError, which sets errorMessage until clearError resets it.
 */
package org.pelnenex.android.activity.viewmodel.fullscreenchart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.repository.SymbolRespository
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.util.extensions.collectIn
import retrofit2.HttpException

class FullScreenChartViewModel(
    var symbol: String
) : ViewModel() {
    private val repository = SymbolRespository()

    private val mutableUiState = MutableStateFlow(FullScreenChartUiState())
    val uiState: StateFlow<FullScreenChartUiState> = mutableUiState

    /**
     * Host lookup failures get a connection notice, HTTP errors the network manager's text, and
     * all others a generic one.
     */
    private fun handleError(throwable: Throwable) {
        val errorMessage = when (throwable) {
            is HttpException -> NetworkManager.getErrorMessage(throwable)
            is UnknownHostException -> "Network connection problem. Please check your internet connection."
            else -> "Unable to retrieve all chart data."
        }
        // Only errorMessage changes, so prices and data from an earlier load stay shown.
        mutableUiState.value = mutableUiState.value.copy(errorMessage = errorMessage)
        throwable.printStackTrace()
    }

    // Clears the current error message
    fun clearError() {
        mutableUiState.value = mutableUiState.value.copy(errorMessage = null)
    }

    private fun trackDateRange(period: Period) {
        val symbolParam = symbol.uppercase(Locale.getDefault())
        val params = hashMapOf<String?, String?>(
            "Symbol" to symbolParam,
            "Date Range" to period.value)
        Analytics.logNavigationEvent("Chart Date Range", params)
    }

    fun loadChartAndPrices(period: Period) {
        flow {
            emit(mutableUiState.value) // just to make flow start
        }.mapLatest {
            // The response is a map keyed by symbol, so prices are null if the response or that
            // key is missing.
            val prices = repository.getSymbolPrices(symbol)?.get(symbol) as org.pelnenex.android.activity.model.symbol.SymbolPrices?
            val data = repository.getSymbolInfo(symbol)?.symbolData

            mutableUiState.value = it.copy(symbolPrices = prices,
                symbolData = data)
            // Runs only when both calls finished without throwing, because an exception skips
            // straight to catch.
            trackDateRange(period)
        }.catch {
            handleError(it)
        }.collectIn(viewModelScope)
    }

    companion object {
        /**
         * Returns the view model for [symbol] from [owner]'s store, creating it if needed.
         */
        fun newInstance(owner: ViewModelStoreOwner, symbol: String): FullScreenChartViewModel {
            return ViewModelProvider(owner, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // ViewModelProvider calls this only when the owner's store has no instance
                    // yet, so a kept model keeps its first symbol.
                    return FullScreenChartViewModel(symbol = symbol) as T
                }
            }).get(FullScreenChartViewModel::class.java)
        }
    }
}
