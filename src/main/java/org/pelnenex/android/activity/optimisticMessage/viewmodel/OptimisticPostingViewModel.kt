/*
 * Runs each step of optimistic message posting through the use case on a background coroutine and
 * passes the result to observers through a separate single-event live data for each step. Each
 * method launches in viewModelScope, so work still running is cancelled when the view model is
 * cleared. Most results arrive through postValue. The posting flag is plain state kept for
 * callers, and no method here checks it.
 */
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
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain
import org.pelnenex.android.activity.video.model.VideoDomain

@HiltViewModel
class OptimisticPostingViewModel @Inject constructor(
    private val useCase: OptimisticPostingUseCase,
) : ViewModel() {
    val postApiLiveData = SingleLiveData<MessageDomain>()
    val preApiLiveData = SingleLiveData<MessageDomain>()

    /**
     * Returns the same object as optimisticMessageResult, which pairs each message with the
     * analytics location given to processOptimisticMessage.
     */
    val optimisticMessageResultAlias: SingleLiveData<Pair<OptimisticMessage, SymbolFeedAnalyticsLocation?>>
        get() = optimisticMessageResult
    private val optimisticMessageResult = SingleLiveData<Pair<OptimisticMessage, SymbolFeedAnalyticsLocation?>>()

    /**
     * Changed only through setPosting; processOptimisticMessage neither reads nor sets it, so
     * callers must keep it in step themselves.
     */
    private var isPosting: Boolean = false

    val replaceOrDeleteLiveData = SingleLiveData<Pair<MessageDomain, Boolean>>()
    val socketMessageLiveData = SingleLiveData<MessageDomain?>()

    val postProcessedLiveData = SingleLiveData<OptimisticMessageData>()

    /**
     * Clears only the use case's stored optimistic messages; the posting flag and every live data
     * keep their current values.
     */
    fun reset() {
        useCase.clearOptimisticMessages()
    }

    fun getIsPosting(): Boolean = isPosting

    fun setPosting(state: Boolean) {
        isPosting = state
    }

    /**
     * The mapping runs on the IO dispatcher and the result is posted; if two calls finish before
     * the main thread runs, observers see only the later result.
     */
    fun mapPostApiOptimisticMessageToDomain(optimisticMessageData: OptimisticMessageData.PostMessageApiResponded) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = useCase.mapPostMessageResponse(optimisticMessageData)
            postApiLiveData.postValue(data)
        }
    }

    /**
     * Runs like the post-response mapping above, but takes the message before any API response and
     * feeds preApiLiveData instead.
     */
    fun mapPreApiOptimisticMessageToDomain(optimisticMessage: OptimisticMessage) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = useCase.mapOptimisticMessage(optimisticMessage)
            preApiLiveData.postValue(data)
        }
    }

    fun postProcessOptimisticMessage(data: OptimisticMessageData) {
        viewModelScope.launch(Dispatchers.Main) {
            // The data passes through unchanged, set on the main thread in its own turn after the
            // caller's: postValue kept only the last of two events posted before the main thread ran.
            postProcessedLiveData.value = data
        }
    }

    /**
     * Every argument but analyticsLocation goes to the use case, in the same order; the location
     * skips the use case and is paired with the message it returns.
     */
    fun processOptimisticMessage(
        optimisticId: String,
        type: Int,
        originalMessage: Message?,
        message: String?,
        imagePath: String?,
        sentiment: Int,
        image: Bitmap?,
        id: String?,
        giphyPost: GiphyPost?,
        multipleMediaList: List<ComposeMultipleMediaDomain>?,
        analyticsLocation: SymbolFeedAnalyticsLocation?,
        videoDomain: VideoDomain?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = useCase.postOptimisticMessage(
                optimisticId, type, originalMessage, message, imagePath, sentiment, image, id,
                giphyPost, multipleMediaList, videoDomain
            )
            optimisticMessageResult.postValue(Pair(data, analyticsLocation))
        }
    }

    /**
     * The live data is typed nullable, so whatever the use case returns, null included, reaches
     * observers unchanged.
     */
    fun processSocketMessage(messageDomain: MessageDomain) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = useCase.filterStoppedMessage(messageDomain)
            socketMessageLiveData.postValue(data)
        }
    }

    /**
     * The pair from the use case is posted exactly as returned; this method makes no
     * replace-or-delete choice of its own.
     */
    fun replaceOrDeleteMessage(message: MessageDomain) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = useCase.isSelfPostedDuplicate(message)
            replaceOrDeleteLiveData.postValue(data)
        }
    }
}
