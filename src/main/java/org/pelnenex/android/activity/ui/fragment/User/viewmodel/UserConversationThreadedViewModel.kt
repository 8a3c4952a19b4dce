/*
 * Fetches threaded conversation data through the use case and publishes each result to its own
 * LiveData for the UI to observe. Each method launches a coroutine in viewModelScope, which is
 * cancelled when the ViewModel is cleared, and posts the result with postValue. The three calls
 * share no state, so they can be made in any order.
 */
package org.pelnenex.android.activity.ui.fragment.User.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.ui.fragment.User.usecase.ThreadedUserConversationUseCase

@HiltViewModel
class UserConversationThreadedViewModel @Inject constructor(
    private val useCase: ThreadedUserConversationUseCase,
) : ViewModel() {
    private val threadedMessagesLiveData = MutableLiveData<Any?>()
    /**
     * The public property is the same mutable instance as the private one, not a read-only view,
     * so observers can also write to it.
     */
    val threadedMessagesData: MutableLiveData<Any?> = threadedMessagesLiveData

    private val threadedEnabledLiveData = MutableLiveData<Boolean>()
    val threadedEnabledData: MutableLiveData<Boolean> = threadedEnabledLiveData

    private val moreMessagesLiveData = MutableLiveData<Any?>()
    val moreMessagesData: MutableLiveData<Any?> = moreMessagesLiveData

    fun isThreadedUserConversationEnabled() {
        viewModelScope.launch {
            // The safe cast posts null instead of throwing when the use case returns anything that
            // is not a Boolean.
            threadedEnabledLiveData.postValue(useCase.isDisplayEnabled() as? Boolean)
        }
    }

    fun getThreadedMessages(userId: String) {
        viewModelScope.launch {
            // The third argument is left at its default value.
            threadedMessagesLiveData.postValue(
                useCase.getThreadedUserConversation(
                    userId,
                    null
                )
            )
        }
    }

    fun fetchMoreMessages(conversationId: String) {
        viewModelScope.launch {
            moreMessagesLiveData.postValue(useCase.fetchMoreMessages(conversationId))
        }
    }
}
