/*
 * Connects the stream-promotion screen to the use case and analytics by running each storage or
 * tracking call on the IO dispatcher inside viewModelScope, so pending work is cancelled when the
 * ViewModel is cleared. Whether to show the promotion is worked out off the main thread and
 * delivered through streamPromotion. Acceptance is signalled through a shared flow exposed as
 * LiveData. Accepting resets the do-later count, and choosing later increments it. isInFeed is the
 * only mutable state and guards startNewSession.
 */
package org.pelnenex.android.activity.promotestream.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.CoroutineDispatcherProvider
import org.pelnenex.android.activity.common.SingleLiveData
import org.pelnenex.android.activity.promotestream.analytics.PromoteStreamAnalytics
import org.pelnenex.android.activity.promotestream.usecase.PromoteStreamUseCase

@HiltViewModel
class PromoteStreamViewModel @Inject constructor(
    private val useCase: PromoteStreamUseCase,
    private val analytics: PromoteStreamAnalytics,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {

    private var isInFeed = false

    private val streamPromotionLiveData: SingleLiveData<Boolean> = SingleLiveData()
    val streamPromotion: LiveData<Boolean> = streamPromotionLiveData

    private val streamPromotionAcceptedChannel = MutableSharedFlow<Boolean>()
    /**
     * The flow has no replay, so a value emitted while streamPromotionAccepted has no active
     * observer is dropped, because asLiveData collects only while it is observed.
     */
    val streamPromotionAccepted: LiveData<Boolean> = streamPromotionAcceptedChannel.asLiveData()

    fun onDoLaterPressed() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            useCase.incrementDoLaterCount()
            analytics.trackMaybeLater()
        }
    }

    fun onPromotionAccepted() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            useCase.resetDoLaterCount()
            // The emit comes after the reset in the same coroutine, so observers are told of
            // acceptance only once the reset has returned.
            streamPromotionAcceptedChannel.emit(true)
            analytics.trackGoToStreams()
        }
    }

    fun setPromotionEnabled(isEnabled: Boolean) {
        // Runs on the caller's thread, unlike the other use case calls here.
        useCase.setEnabled(isEnabled)
    }

    fun startNewSession() {
        // Only mark the session as new once per ViewModel lifetime
        if (!isInFeed) {
            // The flag is set before the launch, so a repeat call made before the save finishes is
            // still skipped.
            isInFeed = true
            viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                useCase.saveIsNewSession(true)
            }
        }
    }

    fun onNewUser() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            useCase.saveIsNewUser(true)
        }
    }

    fun promotionDialogShownEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            analytics.trackDialogShown()
        }
    }

    fun shouldShowStreamPromotion() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            // postValue hands the result to the main thread, and if two checks finish before it
            // runs, only the later value is delivered.
            streamPromotionLiveData.postValue(useCase.shouldShowPromoteStream())
        }
    }

    override fun onCleared() {
        isInFeed = false
        super.onCleared()
    }
}
