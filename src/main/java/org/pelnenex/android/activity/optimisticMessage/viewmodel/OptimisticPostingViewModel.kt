package org.pelnenex.android.activity.optimisticMessage.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.SingleLiveData
import org.pelnenex.android.activity.model.GiphyPost
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.optimisticMessage.usecase.OptimisticPostingUseCase
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.video.model.VideoDomain

@HiltViewModel
class OptimisticPostingViewModel @Inject constructor(
    private val useCase: OptimisticPostingUseCase,
) : ViewModel() {
    private val postApiLiveData = SingleLiveData<Any>()
    private val preApiLiveData = SingleLiveData<Any>()

    /**
     * A getter-only property has no backing field, so it can read optimisticMessageResult even
     * though that field is declared below it.
     */
    val optimisticMessageResultAlias: SingleLiveData<Any?>
        get() = optimisticMessageResult
    private val optimisticMessageResult = SingleLiveData<Any?>()

    /**
     * Only setIsPosting changes this. None of the launches below set or clear it.
     */
    private var isPosting: Boolean = false

    private val replaceOrDeleteLiveData = SingleLiveData<Any>()
    private val socketMessageLiveData = SingleLiveData<Any?>()

    val postProcessedLiveData = SingleLiveData<OptimisticMessageData>()

    /**
     * Clears only the use case's optimistic messages. isPosting and the live data keep their
     * values.
     */
    fun reset() {
        useCase.clearOptimisticMessages()
    }

    fun getIsPosting(): Boolean = isPosting

    fun getPostApiLiveData() = postApiLiveData

    fun getPreApiLiveData() = preApiLiveData

    fun getReplaceOrDeleteLiveData() = replaceOrDeleteLiveData

    fun getSocketMessageLiveData() = socketMessageLiveData

    fun setIsPosting(state: Boolean) {
        isPosting = state
    }

    fun mapPostApiOptimisticMessageToDomain(optimisticMessageData: OptimisticMessageData.PostMessageApiResponded) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = useCase.handleApiResponse(optimisticMessageData)
            postApiLiveData.postValue(data)
        }
    }

    fun mapPreApiOptimisticMessageToDomain(optimisticMessage: OptimisticMessage) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = useCase.postMessageToDomain(optimisticMessage)
            preApiLiveData.postValue(data)
        }
    }

    fun postProcessOptimisticMessage(data: OptimisticMessageData) {
        viewModelScope.launch(Dispatchers.IO) {
            // The data passes through unchanged. The IO launch only moves the post off the caller.
            postProcessedLiveData.postValue(data)
        }
    }

    fun processOptimisticMessage(
        optimisticId: String,
        streamType: Int,
        message: Message?,
        messageRepliedTo: String?,
        symbolId: String?,
        messageType: Int,
        chartImage: Bitmap?,
        gifUrl: String?,
        giphyPost: GiphyPost?,
        symbols: List<String>?,
        analyticsLocation: SymbolFeedAnalyticsLocation?,
        videoDomain: VideoDomain?,
    ) {
        // viewModelScope cancels this when the ViewModel is cleared, and then no result is posted.
        // The same holds for every launch here.
        viewModelScope.launch(Dispatchers.IO) {
            val data = useCase.postOptimisticMessage(
                optimisticId = optimisticId,
                streamType = streamType,
                message = message,
                messageRepliedTo = messageRepliedTo,
                symbolId = symbolId,
                messageType = messageType,
                processedBitmap = chartImage,
                gifUrl = gifUrl,
                giphyPost = giphyPost,
                symbols = symbols,
                videoDomain = videoDomain
            )
            // Observers get a Pair of the use case result and analyticsLocation. The location
            // skips the use case and only travels with the result.
            optimisticMessageResult.postValue(Pair(data, analyticsLocation))
        }
    }

    fun processSocketMessage(messageDomain: MessageDomain) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = useCase.repostMessage(messageDomain)
            socketMessageLiveData.postValue(data)
        }
    }

    fun replaceOrDeleteMessage(message: MessageDomain) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = useCase.replaceOrDelete(message)
            replaceOrDeleteLiveData.postValue(data)
        }
    }
}
