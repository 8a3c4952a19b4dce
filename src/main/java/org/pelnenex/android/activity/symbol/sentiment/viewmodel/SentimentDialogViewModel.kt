/*
 * Holds the dialog's learn-more button state. A call to isLearnMoreButtonEnabled asks the use case
 * on the injected IO dispatcher and posts the result into LiveData that the dialog observes.
 * Nothing is emitted until that call is made.
 */
package org.pelnenex.android.activity.symbol.sentiment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.pelnenex.android.activity.common.CoroutineDispatcherProvider
import org.pelnenex.android.activity.symbol.sentiment.uistate.SentimentDialogUiState
import org.pelnenex.android.activity.symbol.sentiment.usecase.SentimentDialogUseCase

@HiltViewModel
class SentimentDialogViewModel @Inject constructor(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val useCase: SentimentDialogUseCase
) : ViewModel() {
    private val mutableState: MutableLiveData<SentimentDialogUiState> = MutableLiveData()
    val state: LiveData<SentimentDialogUiState> = mutableState

    fun isLearnMoreButtonEnabled() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            // postValue is used instead of setValue because this runs off the main thread, and
            // LiveData delivers the value on the main thread.
            mutableState.postValue(useCase.getLearnMoreButtonState())
        }
    }
}
