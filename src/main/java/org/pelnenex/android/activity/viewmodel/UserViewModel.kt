/*
 * Loads a user's statuses, likes and filtered profile statuses from a UserRepository off the main
 * thread. It publishes each result as a WrappedResult holding a map keyed by MapKey, through
 * LiveData that the UI observes. The followers and following loads each keep a Job so that a
 * repeated call is ignored while one is running, and both write the shared pagination cursor. Pin,
 * unpin and pin-flag calls are passed to MessagePinUnpinUseCase, and their raw results are posted
 * unchanged. Analytics events for pinning go to PinUnPinMessageAnalytics.
 */
package org.pelnenex.android.activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.model.Cursor
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.repository.UserRepository
import org.pelnenex.android.activity.streams.pinunpinmessage.analytics.PinUnPinMessageAnalytics
import org.pelnenex.android.activity.streams.pinunpinmessage.analytics.PinUnPinMessageProperties
import org.pelnenex.android.activity.streams.pinunpinmessage.usecase.MessagePinUnpinUseCase

@HiltViewModel
class UserViewModel @Inject constructor(
    private val pinUnpinUseCase: MessagePinUnpinUseCase,
    private val pinUnPinMessageAnalytics: PinUnPinMessageAnalytics
) : ViewModel() {
    val repository = UserRepository()
    val profileResult = MutableLiveData<WrappedResult<Map<String, Any>>>()
    val followingResult = MutableLiveData<WrappedResult<Map<String, Any>>>()
    val followersResult = MutableLiveData<WrappedResult<Map<String, Any>>>()
    /**
     * The pin, unpin and flag streams carry untyped values, so observers must cast whatever the
     * use case returns.
     */
    val pinMessageResult: MutableLiveData<Any?> = MutableLiveData<Any?>()

    val unpinMessageResult: MutableLiveData<Any?> = MutableLiveData<Any?>()

    val pinMessageLiveData: LiveData<Any?> = pinMessageResult
    val unpinMessageLiveData: LiveData<Any?> = unpinMessageResult
    val pinFlagEnabledResult: MutableLiveData<Any?> = MutableLiveData<Any?>()

    val pinFlagLiveData: LiveData<Any?> = pinFlagEnabledResult

    /**
     * These jobs are the only in-flight guards; getUserProfile has none, so overlapping profile
     * calls each post a result.
     */
    private var followersJob: Job? = null
    private var followingJob: Job? = null

    /**
     * Both getFollowers and getFollowing overwrite this cursor, so it holds the cursor from
     * whichever response finished last.
     */
    var cursor: Cursor? = null

    fun getFollowers(userName: String, type: StreamRetrievalType, cursorId: String?) {
        // Skip while a previous request is still running
        if (followersJob?.isActive == true) return
        // value is set synchronously, which must happen on the main thread, so observers see
        // Loading(true) before the background result is posted.
        followersResult.value = WrappedResult.Loading(true)
        followersJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the repository returns null, Loading(false) is posted so observers can stop
                // their loading state.
                repository.getUserStatuses(userName, type, cursorId)?.let {
                    // For example, a successful call yields a map of "type" to the passed type and
                    // "response" to the repository result.
                    hashMapOf<String, Any>().apply {
                        this[MapKey.TYPE.key] = type
                        this[MapKey.RESPONSE.key] = it
                        // This write runs on an IO thread, not the main thread.
                        cursor = it.cursor
                        followersResult.postValue(WrappedResult.Success(this))
                    }
                } ?: followersResult.postValue(WrappedResult.Loading(false))
            } catch (e: Exception) {
                // Every exception ends in Loading(false), so observers cannot tell a failure from
                // an empty response.
                followersResult.postValue(WrappedResult.Loading(false))
            }
        }
    }

    fun getFollowing(userName: String, type: StreamRetrievalType, cursorId: String?) {
        // Skip while a previous request is still running
        if (followingJob?.isActive == true) return
        followingResult.value = WrappedResult.Loading(true)
        followingJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Same flow as getFollowers, but it reads likes and posts to followingResult.
                repository.getUserLikes(userName, type, cursorId)?.let {
                    hashMapOf<String, Any>().apply {
                        this[MapKey.TYPE.key] = type
                        this[MapKey.RESPONSE.key] = it
                        cursor = it.cursor
                        followingResult.postValue(WrappedResult.Success(this))
                    }
                } ?: followingResult.postValue(WrappedResult.Loading(false))
            } catch (e: Exception) {
                followingResult.postValue(WrappedResult.Loading(false))
            }
        }
    }

    fun getUserProfile(
        userName: String,
        type: StreamRetrievalType,
        cursorId: String,
        filter: String
    ) {
        // No Loading(true) is emitted first, and a null repository result posts nothing at all.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                repository.getUserFilteredStatuses(userName, type, cursorId, filter)?.let {
                    hashMapOf<String, Any>().apply {
                        this[MapKey.TYPE.key] = type
                        // Profile data goes under "profile" rather than "response", and the cursor
                        // is left unchanged.
                        this[MapKey.PROFILE.key] = it
                        profileResult.postValue(WrappedResult.Success(this))
                    }
                }
            } catch (e: Exception) {
                profileResult.postValue(WrappedResult.Loading(false))
            }
        }
    }


    fun isPinUnpinPostFlagEnabled() {
        // This runs on the scope's main dispatcher, so the use case call has to handle its own
        // threading.
        viewModelScope.launch {
            pinUnpinUseCase.getPinnedMessage().also {
                pinFlagEnabledResult.postValue(it)
            }
        }
    }

    fun pinMessage(messageId: String, isPinAction: Boolean) {
        viewModelScope.launch {
            // isPinAction is passed to the use case unchanged, so a single call covers both pin
            // and re-pin.
            pinUnpinUseCase.pinOrRepinMessage(messageId, isPinAction).also {
                pinMessageResult.postValue(it)
            }
        }
    }

    fun unpinMessage() {
        viewModelScope.launch {
            pinUnpinUseCase.unpinMessage().also {
                unpinMessageResult.postValue(it)
            }
        }
    }

    /**
     * Observers read the result maps by these string keys, so renaming a key breaks those lookups.
     */
    enum class MapKey(val key: String) {
        TYPE("type"),
        PROFILE("profile"),
        RESPONSE("response")
    }

    fun sendPinUnPinAnalyticsEvent(properties: PinUnPinMessageProperties) {
        viewModelScope.launch {
            // This call is fire-and-forget and is cancelled if the ViewModel is cleared before it
            // finishes.
            pinUnPinMessageAnalytics.trackEvent(properties)
        }

    }
}
