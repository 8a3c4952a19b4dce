/*
 * Exposes direct-message work to the UI as LiveData of UIState, running each use-case call in
 * viewModelScope on the IO dispatcher and publishing with postValue because the result arrives off
 * the main thread. Only conversation loading is guarded by a tracked job; sending, read marking
 * and socket messages launch freely and may overlap. Conversation arguments live in the
 * SavedStateHandle, so the getters return null until saveConversationArgs or a restored state has
 * stored them.
 */
package org.pelnenex.android.activity.directmessage.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.DirectMessage
import org.pelnenex.android.activity.directmessage.usecase.DirectMessageUseCase
import org.pelnenex.android.activity.model.DirectMessageRequest

@HiltViewModel
class DirectMessageViewModel @Inject constructor(
	private val useCase: DirectMessageUseCase,
	private var savedStateHandle: SavedStateHandle
) : ViewModel() {

	companion object {
		/**
		 * Keys shared by saveConversationArgs and the getters; renaming one side alone makes the
		 * getter return null.
		 */
		private const val CONVERSATION_ID = "conversationId"
		private const val USER_NAME = "userName"
		private const val USER_ID = "userId"
		private const val SEED_TEXT = "seedText"
	}

	private val conversationResult = MutableLiveData<UIState>()
	private val sendResult = MutableLiveData<UIState>()
	private val messages = MutableLiveData<UIState>()

	fun getConversationResult(): LiveData<UIState> = conversationResult
	fun getSendResult(): LiveData<UIState> = sendResult
	fun getMessages(): LiveData<UIState> = messages
	/**
	 * Holds only the getConversation job; the other launches are not tracked here.
	 */
	private var currentJob: Job? = null

	fun getConversation(screenName: String, hasUserName: Boolean) {
		// Skip loading while a previous request is still running
		val currentJobValue = currentJob
		// A call made while a load runs is dropped even when its arguments differ; once the job
		// completes or is cancelled, the next call loads again.
		if (currentJobValue != null && currentJobValue.isActive) {
			return
		}

		currentJob = viewModelScope.launch(Dispatchers.IO) {
			// When several values are posted before the main thread runs, observers see only the
			// latest.
			conversationResult.postValue(useCase.getConversation(screenName, hasUserName))
		}
	}

	fun sendDirectMessage(message: String, recipientUser: String?) {
		viewModelScope.launch(Dispatchers.IO) {
			// A null recipientUser is passed to the request unchanged.
			val dmRequestBody = DirectMessageRequest().apply {
				this.body = message
				this.recipientUser = recipientUser
			}
			sendResult.postValue(useCase.sendDirectMessage(dmRequestBody))
		}
	}

	fun markMessageRead(messageId: String) {
		viewModelScope.launch(Dispatchers.IO) {
			// The returned value is discarded, so nothing is published for read marks.
			useCase.markMessageRead(messageId)
		}
	}

	fun addMessageFromSocket(message: DirectMessage) {
		viewModelScope.launch(Dispatchers.IO) {
			// Each socket message posts whatever list state the use case returns into messages.
			messages.postValue(useCase.addMessage(message))
		}
	}

	fun getConversationId(): Int? = savedStateHandle[CONVERSATION_ID]

	fun getUserName(): String? = savedStateHandle[USER_NAME]

	fun getUserId(): String? = savedStateHandle[USER_ID]

	fun getSeedText(): String? = savedStateHandle[SEED_TEXT]

	/**
	 * All four keys are written together; a null userName or userId is stored as null.
	 */
	fun saveConversationArgs(conversationId: Int, userName: String?, userId: String?, seedText: String) {
		savedStateHandle[CONVERSATION_ID] = conversationId
		savedStateHandle[USER_NAME] = userName
		savedStateHandle[USER_ID] = userId
		savedStateHandle[SEED_TEXT] = seedText
	}
}
