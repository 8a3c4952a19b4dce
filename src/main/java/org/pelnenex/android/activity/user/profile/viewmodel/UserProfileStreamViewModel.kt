/*
 * Runs profile stream fetches and message pin or unpin requests on the IO dispatcher and publishes
 * each use case result, typed Any?, through LiveData. streamJob is the shared state that lets only
 * one stream fetch run at a time. Pin and unpin post into one holder, so pinResult shows whichever
 * finished last.
 */
package org.pelnenex.android.activity.user.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.streams.pinunpinmessage.analytics.PinUnPinMessageAnalytics
import org.pelnenex.android.activity.streams.pinunpinmessage.analytics.PinUnPinMessageProperties
import org.pelnenex.android.activity.streams.pinunpinmessage.usecase.MessagePinUnpinUseCase
import org.pelnenex.android.activity.user.domain.UserProfileStreamTypeV2
import org.pelnenex.android.activity.user.profile.usecase.UserProfileUseCase

@HiltViewModel
class UserProfileStreamViewModel @Inject constructor(
    private val userProfileUseCase: UserProfileUseCase,
    private val messagePinUnpinUseCase: MessagePinUnpinUseCase,
    private val pinUnPinMessageAnalytics: PinUnPinMessageAnalytics,
) : ViewModel() {

    /**
     * Most recent stream fetch; null before the first call, and kept after it completes, when
     * isActive turns false and a new fetch may start.
     */
    private var streamJob: Job? = null

    private val mutableStream: MutableLiveData<Any?> = MutableLiveData()
    val stream: LiveData<Any?> = mutableStream

    private val mutablePinResult: MutableLiveData<Any?> = MutableLiveData()
    val pinResult: MutableLiveData<Any?> = mutablePinResult

    fun fetchUserProfileStream(
        userName: String? = null,
        userId: Int? = null,
        limit: StreamRetrievalType,
        nid: Long?,
        streamType: UserProfileStreamTypeV2
    ) {
        // Skip while a previous stream request is still running
        val isJobActive = streamJob?.isActive
        // Calls made while a fetch is running are dropped, not queued: a second call with a
        // different nid returns here and never posts a result.
        if (isJobActive != null && isJobActive == true) {
            return
        }
        streamJob = viewModelScope.launch(Dispatchers.IO) {
            // postValue because this runs off the main thread; rapid successive posts can
            // coalesce, so observers may see only the latest.
            mutableStream.postValue(
                userProfileUseCase.fetchUserProfileStream(
                    userName, userId, limit, nid, streamType
                )
            )
        }
    }

    fun pinMessage(id: Long?) {
        viewModelScope.launch(Dispatchers.IO) {
            mutablePinResult.postValue(messagePinUnpinUseCase.pinMessageV2(id))
        }
    }

    fun trackPinUnPinAnalyticsEvent(pinUnPinMessageProperties: PinUnPinMessageProperties) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fire-and-forget: nothing is posted back and the job is not kept, so only
            // viewModelScope can cancel it.
            pinUnPinMessageAnalytics.trackEvent(pinUnPinMessageProperties)
        }
    }

    fun unpinMessage() {
        viewModelScope.launch(Dispatchers.IO) {
            mutablePinResult.postValue(messagePinUnpinUseCase.unpinMessageV2())
        }
    }

    override fun onCleared() {
        streamJob?.cancel()
        super.onCleared()
    }
}
