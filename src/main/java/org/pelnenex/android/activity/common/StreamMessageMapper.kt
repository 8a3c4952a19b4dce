/*
 * Declares the contract for turning a MessageDTOV2 into a Message, with optional threading
 * metadata, media, poll and earnings inputs that all default to null.
 */
package org.pelnenex.android.activity.common

import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryStreamDomain
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

interface StreamMessageMapper {
    /**
     * The defaults are declared here, so an implementation's override inherits them and callers
     * may pass only the DTO.
     */
    fun mapMessageDTOV2ToMessage(
        messageDTOV2: MessageDTOV2,
        threadedMetaDataDomain: ThreadedMetaDataDomain? = null,
        multipleMediaList: List<StreamMediaDomain>? = null,
        pollDomain: PollDomain? = null,
        earningSummaryDomain: EarningsSummaryStreamDomain? = null
    ): Message
}
