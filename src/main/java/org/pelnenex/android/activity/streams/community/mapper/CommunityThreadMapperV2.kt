package org.pelnenex.android.activity.streams.community.mapper

import org.pelnenex.android.activity.streams.model.CommunityThreadedStreamDomain
import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedProfileStreamResponseV2

/**
 * Maps a V2 threaded stream response to the community stream domain.
 *
 * The response holds messages in a "messages" map keyed by message id,
 * and a "threads" list that defines the order of the messages.
 */
interface CommunityThreadMapperV2 {
    /**
     * The output follows the order of "threads". Messages absent from the map are dropped rather
     * than failing the transform.
     */
    suspend fun transform(threadedMessageResponse: ThreadedProfileStreamResponseV2): CommunityThreadedStreamDomain
}
