/*
 * Shares price alert state between screens that obtain the same ViewModel: a refresh signal
 * carrying Unit, a posted count, and a symbol alert count kept as a plain readable property.
 */
package org.pelnenex.android.activity.pricealert.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PriceAlertsSharedViewModel @Inject constructor() : ViewModel() {
    private val _refreshLiveData = MutableLiveData<Unit>()
    val refreshLiveData: MutableLiveData<Unit> = _refreshLiveData
    private val _countLiveData = MutableLiveData<Int>()
    val countLiveData: MutableLiveData<Int> = _countLiveData

    var symbolAlertCount: Int = 0
        private set

    /**
     * Both values default to 0; only count is posted to observers, while symbolAlertCount is just
     * stored for later reads.
     */
    fun updateCounts(symbolAlertCount: Int = 0, count: Int = 0) {
        this.symbolAlertCount = symbolAlertCount
        _countLiveData.postValue(count)
    }

    fun triggerRefresh() {
        _refreshLiveData.postValue(Unit)
    }
}
