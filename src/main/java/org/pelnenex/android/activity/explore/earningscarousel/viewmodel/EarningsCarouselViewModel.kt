/*
 * Loads earnings carousel data off the main thread and exposes it as observable UI state. A fetch
 * runs the use case on the IO dispatcher and pushes the result into a private mutable LiveData,
 * which observers read through the read-only view.
 */
package org.pelnenex.android.activity.explore.earningscarousel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.explore.earningscarousel.usecase.EarningsCarouselUseCase

@HiltViewModel
class EarningsCarouselViewModel @Inject constructor(
    private val earningsCarouselUseCase: EarningsCarouselUseCase
) : ViewModel() {

    private val mutableState = MutableLiveData<UIState>()
    val carouselState: LiveData<UIState> = mutableState

    fun fetchEarningsCarouselData() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = earningsCarouselUseCase.getEarningsCarouselDomain()
            // postValue is used because this runs on a background thread, where setValue would
            // throw.
            mutableState.postValue(result)
        }
    }
}
