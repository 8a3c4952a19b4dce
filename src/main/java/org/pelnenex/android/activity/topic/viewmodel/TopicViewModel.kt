/*
 * Loads a topic's messages through TopicUseCase on the IO dispatcher and posts each result, typed
 * Any, to one of two LiveData streams: a first load with no bound, or a further load bounded by a
 * maximum id. The coroutines run in viewModelScope, so they are cancelled when the ViewModel is
 * cleared.
 */
package org.pelnenex.android.activity.topic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.topic.usecase.TopicUseCase

@HiltViewModel
class TopicViewModel @Inject constructor(private val topicUseCase: TopicUseCase) : ViewModel() {

    private val topicMessagesLiveData = MutableLiveData<Any>()
    val topicMessagesData: MutableLiveData<Any> = topicMessagesLiveData
    private val moreTopicMessagesLiveData = MutableLiveData<Any>()
    val moreTopicMessagesData: MutableLiveData<Any> = moreTopicMessagesLiveData

    fun getMoreTopicMessages(topic: String, maxId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val x = topicUseCase.getTopicMessages(topic = topic, max = maxId)
            // postValue, not setValue, because this coroutine runs off the main thread.
            moreTopicMessagesLiveData.postValue(x)
        }
    }


    fun getTopicMessages(topic: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val x = topicUseCase.getTopicMessages(topic = topic, max = null)
            topicMessagesLiveData.postValue(x)
        }
    }

}
