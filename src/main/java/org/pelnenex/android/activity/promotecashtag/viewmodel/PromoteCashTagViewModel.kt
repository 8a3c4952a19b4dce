/*
 * Runs every use-case and analytics call in its own Default-dispatcher coroutine in
 * viewModelScope, so callers on the main thread never wait. Pending calls are cancelled when the
 * ViewModel is cleared. The prompt decision comes back through liveData via postValue, which hands
 * it to the main thread.
 */
package org.pelnenex.android.activity.promotecashtag.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.common.SingleLiveData
import org.pelnenex.android.activity.promotecashtag.analytics.PromoteCashTagAction
import org.pelnenex.android.activity.promotecashtag.analytics.PromoteCashTagAnalytics
import org.pelnenex.android.activity.promotecashtag.usecase.PromoteCashTagUseCase
import javax.inject.Inject

@HiltViewModel
class PromoteCashTagViewModel @Inject constructor(
    private val promoteCashTagAnalytics: PromoteCashTagAnalytics,
    private val promoteCashTagUseCase: PromoteCashTagUseCase
) : ViewModel() {

    /**
     * The backing SingleLiveData is exposed only as read-only LiveData, so only this class can
     * publish results.
     */
    private val singleLiveData = SingleLiveData<Boolean>()
    val liveData: LiveData<Boolean> = singleLiveData

    fun rejectPromotion(){
        viewModelScope.launch(Dispatchers.Default) {
            promoteCashTagUseCase.markPostAnyway()
        }
    }

    fun setNewSession() {
        viewModelScope.launch(Dispatchers.Default) {
            promoteCashTagUseCase.setNewSession(true)
        }
    }

    /**
     * This coroutine is launched independently of setNewSession's, so a check started right after
     * it may run before the flag is written and return false.
     */
    fun shouldShowPromoteCashTag(message: String) {
        viewModelScope.launch(Dispatchers.Default) {
            singleLiveData.postValue(
                promoteCashTagUseCase.shouldShowPromoteCashTag(message)
            )
        }
    }

    fun trackCashTagClicked(action: PromoteCashTagAction) {
        viewModelScope.launch(Dispatchers.Default) {
            promoteCashTagAnalytics.trackAction(action)
        }
    }

    fun trackCashTagViewed() {
        viewModelScope.launch(Dispatchers.Default) {
            promoteCashTagAnalytics.trackViewed()
        }
    }
}
