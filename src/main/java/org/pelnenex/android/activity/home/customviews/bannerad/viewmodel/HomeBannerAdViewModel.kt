/*
 * Bridges the banner use case to the UI through two shared flows: each call launches an IO
 * coroutine that emits the use case result, which callers read from the flow.
 */
package org.pelnenex.android.activity.home.customviews.bannerad.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.bannerad.usecase.HomeBannerAdUseCase

@HiltViewModel
class HomeBannerAdViewModel @Inject constructor(
    private val homeBannerAdUseCase: HomeBannerAdUseCase
) : ViewModel() {
    /**
     * Default MutableSharedFlow keeps no replay or buffer: emit waits for collectors and drops
     * values if none exist, so collect before calling.
     */
    private val mutableShouldShowFlow = MutableSharedFlow<Boolean>()
    val shouldShowFlow: SharedFlow<Boolean> = mutableShouldShowFlow.asSharedFlow()
    private val mutableHomeBannerAdFlow = MutableSharedFlow<UIState>()
    val homeBannerAdFlow: SharedFlow<UIState> = mutableHomeBannerAdFlow.asSharedFlow()

    fun getHomeBannerAdV2() {
        // Runs until done or until viewModelScope is cancelled; overlapping calls may emit in any
        // order.
        viewModelScope.launch(Dispatchers.IO) {
            mutableHomeBannerAdFlow.emit(homeBannerAdUseCase.getHomeBannerAdV2())
        }
    }

    fun shouldShowHomeBannerAd() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableShouldShowFlow.emit(homeBannerAdUseCase.shouldShowHomeBannerAd())
        }
    }
}
