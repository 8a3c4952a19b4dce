/*
 * Defines two-way poll conversion; DTO-to-domain takes a nullable response plus optional errors,
 * metadata, feed message and anchor flag, all defaulting to null or false.
 */
package org.pelnenex.android.activity.poll.mapper

import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.dtos.PollError
import org.pelnenex.android.activity.poll.dtos.PollResponse
import org.pelnenex.android.activity.symbol.feed.model.MessageDomainFF
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain

interface PollMapper {

    /**
     * Returns Any?, so callers cast the result to the DTO type they expect.
     */
    suspend fun transformDomainToDto(pollDomain: PollDomain): Any?

    fun transformDTOtoDomain(
        pollResponseDTO: PollResponse?,
        errors: List<PollError>? = null,
        messageMetaDataDomain: MessageMetaDataDomain? = null,
        isAnchorMessage: Boolean = false,
        messageDomainFF: MessageDomainFF? = null
    ): PollDomain?
}
