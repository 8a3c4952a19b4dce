/*
 * Declares the mapping contract that turns message DTOs into message domain models and symbol
 * discussions into an earnings-summary model. Only the signatures appear here. Every method is
 * suspend, so callers must call it from a coroutine.
 */
package org.pelnenex.android.activity.symbol.feed.mapper

import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.earningssummary.model.EarningsSummarySymbolDomain
import org.pelnenex.android.activity.model.symbol.SymbolDiscussionsDTO
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageDomainFF
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2

interface SymbolFeedsMapper {

    /**
     * Being an operator, the mapper can be called like a function. Pinning is off and thread
     * metadata is null unless the caller passes them.
     */
    suspend operator fun invoke(
        messages: List<MessageDTOV2>?,
        messageDomainFF: MessageDomainFF,
        isPinMessageEnabled: Boolean = false,
        threadedMetaDataDomain: ThreadedMetaDataDomain? = null,
    ): List<MessageDomain>

    /**
     * The return type is nullable, so callers must handle the case where no summary is produced.
     */
    suspend fun mapDiscussions(symbolDiscussions: SymbolDiscussionsDTO): EarningsSummarySymbolDomain?

    suspend fun getMessageDomain(
        messages: MessageDTOV2,
        messageDomainFF: MessageDomainFF,
        shouldShowAnnouncement: Boolean = false,
        isPinMessageEnabled: Boolean = false,
        isPinnedMessage: Boolean = false,
        threadedMetaDataDomain: ThreadedMetaDataDomain? = null,
        symbolDetails: SymbolDTOV2? = null,
        multipleMediaList: List<StreamMediaDomain>? = null
    ): MessageDomain

}
