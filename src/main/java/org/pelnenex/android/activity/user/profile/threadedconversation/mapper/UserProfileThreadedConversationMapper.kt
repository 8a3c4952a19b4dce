/*
 * Maps a threaded profile stream response to the domain model of messages and a pin flag. The
 * function suspends, so callers must run it in a coroutine.
 */
package org.pelnenex.android.activity.user.profile.threadedconversation.mapper

import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedProfileStreamResponseV2
import org.pelnenex.android.activity.user.profile.domain.UserProfileThreadedStreamDomain

interface UserProfileThreadedConversationMapper {
    suspend fun mapThreadedResponse(
        threadedMessageResponse: ThreadedProfileStreamResponseV2,
        fetchMore: Boolean
    ): UserProfileThreadedStreamDomain
}
