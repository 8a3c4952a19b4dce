package org.pelnenex.android.activity.optimisticMessage.usecase

import android.graphics.Bitmap
import org.pelnenex.android.activity.model.GiphyPost
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.video.model.VideoDomain

interface OptimisticPostingUseCase {
    fun clearOptimisticMessages()
    /**
     * Suspending call; optimisticId is the key later used to match the API response or failure
     * back to this post.
     */
    suspend fun postOptimisticMessage(
        optimisticId: String,
        type: Int,
        originalMessage: Message?,
        message: String,
        imagePath: String?,
        sentiment: Int,
        image: Bitmap?,
        id: String?,
        giphyPost: GiphyPost?,
        multipleMediaList: List<Any>?,
        videoDomain: VideoDomain?
    )

    /**
     * Settles the pending entry whose id equals optimisticMessage.optimisticId.
     */
    suspend fun handleApiResponse(optimisticMessage: OptimisticMessageData.PostMessageApiResponded)
    suspend fun repostMessage(messageDomain: MessageDomain)
    suspend fun deleteMessage(messageDomain: MessageDomain)
    suspend fun addOptimisticMessage(optimisticMessage: OptimisticMessage)
    suspend fun mapOptimisticMessage(optimisticMessage: OptimisticMessage): MessageDomain
}
