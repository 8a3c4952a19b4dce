/*
 * Turns suspending use case calls into observable values: each public method launches a coroutine
 * in viewModelScope, awaits one use case call and posts its result to the matching LiveData. Each
 * public LiveData property aliases its private mutable twin, so observers see whatever the methods
 * post. The three requests share no state and need no call order, and work still pending is
 * cancelled when the view model is cleared.
 */
package org.pelnenex.android.activity.threadedmessage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.threadedmessage.domain.LoadingDirection
import org.pelnenex.android.activity.threadedmessage.usecase.ThreadedMessageUseCase

@HiltViewModel
class ThreadedMessageViewModel @Inject constructor(
        private val threadedMessageUseCase: ThreadedMessageUseCase,
): ViewModel() {
    private val threadedMessagesMutable: MutableLiveData<Any?> = MutableLiveData()
    val threadedMessages: MutableLiveData<Any?> = threadedMessagesMutable
    private val threadedMessageEnabledMutable: MutableLiveData<Boolean> = MutableLiveData()
    val threadedMessageEnabled: MutableLiveData<Boolean> = threadedMessageEnabledMutable
    private val moreMessagesMutable: MutableLiveData<Any?> = MutableLiveData()
    val moreMessages: MutableLiveData<Any?> = moreMessagesMutable

    /**
     * Returns nothing directly; the answer arrives later on threadedMessageEnabled.
     */
    fun isThreadedMessageEnabled() {
        viewModelScope.launch {
            val resultLiveData = threadedMessageEnabledMutable
            resultLiveData.postValue(threadedMessageUseCase.isThreadedMessageEnabled())
        }
    }

    /**
     * Results are posted in completion order, so with overlapping calls the last value observers
     * get may come from an earlier request.
     */
    fun fetchMoreMessages(threadId: String, loadingDirection: LoadingDirection) {
        viewModelScope.launch {
            val resultLiveData = moreMessagesMutable
            resultLiveData.postValue(
                    threadedMessageUseCase.fetchMoreMessages(
                            threadId,
                            loadingDirection
                    )
            )
        }
    }

    fun getThreadedMessages(threadId: String) {
        viewModelScope.launch {
            val resultLiveData = threadedMessagesMutable
            // The fourth argument is left to its default value.
            resultLiveData.postValue(
                    threadedMessageUseCase.getThreadedMessages(
                            threadId,
                            null,
                            null
                    )
            )
        }
    }

}
