/*
 * Contract for optimistic posting, bound to OptimisticPostingUseCaseImpl in OptimisticModule. It
 * builds an OptimisticMessage from the compose inputs, turns either that local message or an API
 * reply into a MessageDomain, and screens the results.
 */
package org.pelnenex.android.activity.optimisticMessage.usecase

import android.graphics.Bitmap
import org.pelnenex.android.activity.model.GiphyPost
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain
import org.pelnenex.android.activity.video.model.VideoDomain

interface OptimisticPostingUseCase {
    fun clearOptimisticMessages()
    /**
     * Only the id, discType and sentiment are required, so text, chart path, bitmap, GIF, media
     * list and video may each be null.
     */
    suspend fun postOptimisticMessage(
        optimisticMessageId: String,
        discType: Int,
        discussionMessage: Message?,
        message: String?,
        chartPath: String?,
        sentiment: Int,
        mediaBitmap: Bitmap?,
        gifId: String?,
        selectedGifObject: GiphyPost?,
        multipleMediaDomains: List<ComposeMultipleMediaDomain>?,
        videoDomain: VideoDomain?
    ): OptimisticMessage

    /**
     * Maps the posted message the API answered with, keyed by optimisticMessage.optimisticId.
     */
    suspend fun mapPostMessageResponse(optimisticMessage: OptimisticMessageData.PostMessageApiResponded): MessageDomain
    /**
     * Returns the checked message paired with its duplicate flag, so callers get the message back
     * along with the verdict.
     */
    suspend fun isSelfPostedDuplicate(messageDomain: MessageDomain): Pair<MessageDomain, Boolean>
    /**
     * A null return lets an implementation withhold the message from the caller.
     */
    suspend fun filterStoppedMessage(messageDomain: MessageDomain): MessageDomain?
    suspend fun mapOptimisticMessage(optimisticMessage: OptimisticMessage): MessageDomain
}
