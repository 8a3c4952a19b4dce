package org.pelnenex.android.activity.symbol.feed.mapper

import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

/**
 * Defines the contract for mapping [Message] instances to [MessageDTOV2] instances.
 *
 * @see MessageDTOV2
 */
interface MessageDTOV2Mapper {

    /**
     * Maps a [Message] instance to a [MessageDTOV2] instance.
     *
     * @param message The source message to map
     * @param optimisticId Optional optimistic id of the message
     * @return The mapped MessageDTOv2 object
     */
    fun mapOptimisticMessageToMessageDTOv2(
        message: Message,
        optimisticId: String? = null
    ): MessageDTOV2

}
