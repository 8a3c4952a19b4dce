/*
 * Turns a fetched threaded-message response into a domain model holding an ordered message list;
 * implementations also receive the loading direction.
 */
package org.pelnenex.android.activity.threadedmessage.mapper

import org.pelnenex.android.activity.threadedmessage.domain.LoadingDirection
import org.pelnenex.android.activity.threadedmessage.domain.ThreadedMessageDomain
import org.pelnenex.android.activity.threadedmessage.dto.ThreadedMessageResponse

interface ThreadedMessageMapper {
    fun map(threadedMessageResponse: ThreadedMessageResponse, direction: LoadingDirection): ThreadedMessageDomain
}
