/*
 * Declares the conversion of a threaded conversation response into the flat StreamResponse message
 * shape.
 */
package org.pelnenex.android.activity.streams.community.mapper

import org.pelnenex.android.activity.model.StreamResponse
import org.pelnenex.android.activity.ui.fragment.User.dto.ThreadedConversationResponse

interface CommunityThreadMapper {
    fun toStreamResponse(threadedMessageResponse : ThreadedConversationResponse): StreamResponse
}
