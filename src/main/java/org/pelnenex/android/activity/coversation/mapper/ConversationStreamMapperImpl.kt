/*
 * Maps a conversation's message DTOs to domain messages in input order, skipping those with a null
 * user. Each one is converted by symbolFeedsMapper, and the first one kept may also get price data
 * from priceUtil written into its message metadata.
 */
package org.pelnenex.android.activity.coversation.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageDomainFF

class ConversationStreamMapperImpl @Inject constructor(private val symbolFeedsMapper: SymbolFeedsMapper,
                                   private val priceUtil: PriceUtil) : ConversationStreamMapper {

    override suspend fun mapConversationStream(messages: List<MessageDTOV2>, messageDomainFF: MessageDomainFF): List<MessageDomain> {
        val messageList = mutableListOf<MessageDomain>()
        // Indexing happens after the filter, so index 0 is the first message that has a user, not
        // necessarily messages[0]; if messages[0] has a null user, messages[1] is the one priced.
        messages.filter {
            (it.user != null)
        }.also {
            it.forEachIndexed { index, it ->
                val domain = symbolFeedsMapper.getMessageDomain(it, messageDomainFF, false)
                // Only the first message of the conversation gets the price data attached
                if (index == 0) {
                    val priceDomain = priceUtil.formatMessagePrice(it)
                    if (priceDomain != null) {
                        // If the message or its metadata is null, this yields null and the
                        // unmodified message is kept, so the price is dropped.
                        val metaDataDomain = domain.message?.messageMetaDataDomain?.copy(messagePriceDomain = priceDomain)
                        val modifiedDomain = domain.copy(
                            message = metaDataDomain?.let { metaData ->
                                domain.message?.copy(messageMetaDataDomain = metaData)
                            } ?: domain.message
                        )
                        messageList.add(modifiedDomain)
                    } else {
                        messageList.add(domain)
                    }
                } else {
                    messageList.add(domain)
                }
            }
        }

        return messageList
    }


}
