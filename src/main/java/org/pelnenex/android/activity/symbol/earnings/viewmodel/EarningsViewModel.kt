/*
 * Exposes earnings UIState as LiveData and sends analytics for historical tab selection. Each load
 * sets Loading on the caller's thread before starting work. It then runs the use case on the IO
 * dispatcher and posts the result back to the same LiveData.
 */
package org.pelnenex.android.activity.symbol.earnings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.earnings.analytics.EarningsAnalytics
import org.pelnenex.android.activity.symbol.earnings.usecase.EarningsUseCase

@HiltViewModel
class EarningsViewModel @Inject constructor(
    private val earningsUseCase: EarningsUseCase,
    private val earningsAnalytics: EarningsAnalytics
) : ViewModel() {
    private val _state: MutableLiveData<UIState> = MutableLiveData()
    val state: LiveData<UIState> = _state

    fun getEarningsData(symbolMic: String?) {
        // setValue must run on the main thread, so Loading shows at once. The result uses
        // postValue because it arrives from an IO thread.
        _state.value = UIState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            _state.postValue(earningsUseCase.fetchEarningsForSymbol(symbolMic))
        }
    }

    fun getEarningsDataOnTabChange(selectedTab: Int) {
        _state.value = UIState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            _state.postValue(earningsUseCase.fetchEarningsForTab(selectedTab))
        }
    }

    fun trackEarningsHistoricalTabSelection(tab: Int) {
        // Fire-and-forget: nothing is written to state, and any result of the tracking call is
        // ignored.
        viewModelScope.launch(Dispatchers.IO) {
            earningsAnalytics.trackSelectedTab(tab)
        }
    }
}
