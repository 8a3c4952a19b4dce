/*
 * Converts feed message DTOs into Message model objects, copying scalar fields and turning each
 * nested DTO into its model counterpart. The public mapMessageDTOV2ToMessage fills a fresh Message
 * in one apply block and hands each nested part to a private helper. The conversation, reshares
 * and reshared-message helpers call back into it, so nested messages are mapped recursively but
 * without threading, media, poll or earnings data. A null nested DTO yields a null model object,
 * while most list-shaped parts become empty collections instead. The injected userProfileMapper
 * builds each message's author.
 */
package org.pelnenex.android.activity.common

import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryStreamDomain
import org.pelnenex.android.activity.model.Chart
import org.pelnenex.android.activity.model.Conversation
import org.pelnenex.android.activity.model.Entities
import org.pelnenex.android.activity.model.Giphy
import org.pelnenex.android.activity.model.Likes
import org.pelnenex.android.activity.model.Link
import org.pelnenex.android.activity.model.LinkSource
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.MessagePrices
import org.pelnenex.android.activity.model.ReShares
import org.pelnenex.android.activity.model.RecentLikes
import org.pelnenex.android.activity.model.ReshareMessage
import org.pelnenex.android.activity.model.Sentiment
import org.pelnenex.android.activity.model.Source
import org.pelnenex.android.activity.model.Structurable
import org.pelnenex.android.activity.model.symbol.Symbols
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.symbol.feed.model.ChartEntity
import org.pelnenex.android.activity.symbol.feed.model.ConversationDTO
import org.pelnenex.android.activity.symbol.feed.model.GiphyEntity
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MessageLikeDTO
import org.pelnenex.android.activity.symbol.feed.model.MessageLinkDTO
import org.pelnenex.android.activity.symbol.feed.model.MessageLinkSourceDTO
import org.pelnenex.android.activity.symbol.feed.model.MessagePriceDTO
import org.pelnenex.android.activity.symbol.feed.model.MessageResharesDTO
import org.pelnenex.android.activity.symbol.feed.model.MessageSourceDTO
import org.pelnenex.android.activity.symbol.feed.model.ReSharesDTO
import org.pelnenex.android.activity.symbol.feed.model.RecentLikesDTO
import org.pelnenex.android.activity.symbol.feed.model.SentimentEntity
import org.pelnenex.android.activity.symbol.feed.model.Status
import org.pelnenex.android.activity.symbol.feed.model.StructurableDTO
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessageType
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Keeps no mutable state; its one property, userProfileMapper, is used only to build each
 * message's user.
 */
class StreamMessageMapperImpl(
    private val userProfileMapper: UserProfileMapper
): StreamMessageMapper {
    /**
     * Maps each DTO through the public entry point with only the DTO, so every nested message gets
     * null threaded metadata, media, poll and earnings data and therefore the unthreaded defaults;
     * a null list gives an empty list.
     */
    private fun mapMessages(dtoList: List<MessageDTOV2>?): List<Message> = dtoList
        ?.map { mapMessageDTOV2ToMessage(it) } ?: emptyList()

    /**
     * Prefixes each symbol with a dollar sign, e.g. symbol ABC gives "$ABC"; the orElseCompute
     * block supplies an empty ArrayList for a null symbols list, matching the non-null return
     * type.
     */
    private fun mapCashTags(symbols: List<SymbolDTOV2>?): ArrayList<String> = symbols
        ?.map { "$${it.symbol}" }
        ?.let { ArrayList(it) }
        .orElseCompute { arrayListOf() }

    /**
     * Like the other single-object helpers, returns null for a null DTO rather than an empty
     * Chart; otherwise copies all seven image and size fields unchanged.
     */
    private fun mapChart(chartDTO: ChartEntity?): Chart? {
        if (chartDTO == null) return null
        return Chart().apply {
            thumb = chartDTO.thumb
            large = chartDTO.large
            original = chartDTO.original
            url = chartDTO.url
            height = chartDTO.height
            width = chartDTO.width
            ratio = chartDTO.ratio
        }
    }

    private fun mapConversation(conversationDTO: ConversationDTO?): Conversation? {
        if (conversationDTO == null) return null
        return Conversation().apply {
            // The DTO id is turned into a String with toString, the same way message, structurable
            // and symbol ids are below.
            parentMessageId = conversationDTO.parentMessageId.toString()
            parent = conversationDTO.parent
            replies = conversationDTO.replies
            // Replies inside a conversation are full messages, mapped recursively through
            // mapMessages; a null messages list becomes an empty list.
            messages = mapMessages(conversationDTO.messages)
        }
    }

    /**
     * Sentiment, chart and giphy each go through their own helper, which yields null for a missing
     * part, so an Entities may hold any mix of null children.
     */
    private fun mapEntities(entitiesDTO: org.pelnenex.android.activity.symbol.feed.model.Entities?): Entities? {
        if (entitiesDTO == null) return null
        return Entities().apply {
            sentiment = mapSentiment(entitiesDTO.sentiment)
            chart = mapChart(entitiesDTO.chart)
            giphy = mapGiphy(entitiesDTO.giphy)
            discussable = entitiesDTO.discussable
        }
    }

    private fun mapGiphy(giphyDTO: GiphyEntity?): Giphy? {
        if (giphyDTO == null) return null
        return Giphy().apply {
            id = giphyDTO.id
        }
    }

    /**
     * Copies total and userIds directly; recent goes through mapRecentLikes, which keeps a null
     * list as null rather than emptying it.
     */
    private fun mapLikes(likeDTO: MessageLikeDTO?): Likes? {
        if (likeDTO == null) return null
        return Likes().apply {
            total = likeDTO.total
            userIds = likeDTO.userIds
            recent = mapRecentLikes(likeDTO.recent)
        }
    }

    private fun mapLinkSource(sourceDTO: MessageLinkSourceDTO?): LinkSource? {
        if (sourceDTO == null) return null
        return LinkSource().apply {
            name = sourceDTO.name
            website = sourceDTO.website
        }
    }

    /**
     * A null link list becomes an empty ArrayList; otherwise each link's fields are copied, its
     * source mapped with a null source staying null, and the result returned as a mutable list.
     */
    private fun mapLinks(linkDTOs: List<MessageLinkDTO>?): List<Link> {
        if (linkDTOs == null) return ArrayList()
        return linkDTOs.map { linkDTO ->
            Link().apply {
                title = linkDTO.title
                url = linkDTO.url
                shortenedUrl = linkDTO.shortenedUrl
                shortenedExpandedUrl = linkDTO.shortenedExpandedUrl
                description = linkDTO.description
                image = linkDTO.image
                createdat = linkDTO.createdAt
                videoUrl = linkDTO.videoUrl
                source = mapLinkSource(linkDTO.source)
            }
        }.toMutableList()
    }

    /**
     * Returns an ArrayList, empty for null input; the mapped list is copied into an ArrayList to
     * match the declared return type.
     */
    private fun mapPrices(priceDTOs: List<MessagePriceDTO>?): ArrayList<MessagePrices> {
        if (priceDTOs == null) return ArrayList()
        return priceDTOs.map { priceDTO ->
            MessagePrices().apply {
                id = priceDTO.id
                symbol = priceDTO.symbol
                // Only price is converted, with toFloat; the other price fields are copied as they
                // are.
                price = priceDTO.price.toFloat()
                currentPrice = priceDTO.currentPrice
                changeSinceMessage = priceDTO.changeSinceMessage
                percentChangeSinceMessage = priceDTO.percentChangeSinceMessage
                exchange = priceDTO.exchange
            }
        }
        .let { ArrayList(it) }
    }

    /**
     * Unlike the other list helpers, a null input stays null here, so Likes.recent can be null
     * while links, prices and symbols are never null.
     */
    private fun mapRecentLikes(recentLikes: List<RecentLikesDTO>?): List<RecentLikes>? =
        recentLikes?.map { recentLikeDTO ->
            RecentLikes().apply {
                id = recentLikeDTO.id
                username = recentLikeDTO.username
                avatarUrl = recentLikeDTO.avatarUrl
                name = recentLikeDTO.name
                plusTier = recentLikeDTO.plusTier
            }
        }.orElseCompute { null }

    /**
     * Returns null for a missing reshares DTO; otherwise the count and user ids are copied
     * directly.
     */
    private fun mapReshares(resharesDTO: ReSharesDTO?): ReShares? {
        if (resharesDTO == null) return null
        return ReShares().apply {
            resharedCount = resharesDTO.resharedCount
            userIds = resharesDTO.userIds
            // recent is a fresh ArrayList copy of the recursively mapped messages; a null recent
            // list becomes an empty one.
            recent = ArrayList(mapMessages(resharesDTO.recent))
        }
    }

    /**
     * Copies the count and three deletion flags, and maps the embedded message, when present,
     * recursively with default metadata.
     */
    private fun mapReshareMessage(resharesDTO: MessageResharesDTO?): ReshareMessage? {
        if (resharesDTO == null) return null
        return ReshareMessage().apply {
            reshareCount = resharesDTO.resharedCount
            resharedDeleted = resharesDTO.resharedDeleted
            resharedUserDeleted = resharesDTO.resharedUserDeleted
            parentResharedDeleted = resharesDTO.parentResharedDeleted
            // A missing embedded message leaves message null; no empty placeholder Message is
            // created.
            message = resharesDTO.message?.let { mapMessageDTOV2ToMessage(it) }
                .orElseCompute { null }
        }
    }

    private fun mapSentiment(sentimentDTO: SentimentEntity?): Sentiment? {
        if (sentimentDTO == null) return null
        return Sentiment().apply {
            basic = sentimentDTO.basic
        }
    }

    private fun mapSource(sourceDTO: MessageSourceDTO?): Source? {
        if (sourceDTO == null) return null
        return Source().apply {
            id = sourceDTO.id
            title = sourceDTO.title
            url = sourceDTO.url
        }
    }

    /**
     * Copies the DTO fields one to one, apart from id and status, which are turned into strings.
     */
    private fun mapStructurable(structurableDTO: StructurableDTO?): Structurable? {
        if (structurableDTO == null) return null
        return Structurable().apply {
            // The numeric id is stringified, matching how message and symbol ids are stored.
            id = structurableDTO.id.toString()
            userId = structurableDTO.userId
            stockId = structurableDTO.stockId
            targetDate = structurableDTO.targetDate
            targetDateTime = structurableDTO.targetDatetime
            initialPrice = structurableDTO.initialPrice
            targetPrice = structurableDTO.targetPrice
            finalPrice = structurableDTO.finalPrice
            finalPriceChange = structurableDTO.finalPriceChange
            finalPriceChangePercent = structurableDTO.finalPriceChangePercent
            targetAccuracy = structurableDTO.targetAccuracy
            is_hit = structurableDTO.isHit
            // status is stored as its name string, or null when the DTO has no status.
            status = structurableDTO.status?.name
            createdAt = structurableDTO.createdAt
            symbol = structurableDTO.symbol
            symbolMic = structurableDTO.symbolMic
            exchange = structurableDTO.exchange
            title = structurableDTO.title
            currentPrice = structurableDTO.currentPrice
            percentChangeSinceCreated = structurableDTO.percentChangeSinceCreated
            type = structurableDTO.type
            // The fields from here on have no source in StructurableDTO and are fixed: null for
            // references, 0.0 for price and both target-change values.
            sharesQuantity = null
            state = null
            orderType = null
            price = 0.0
            shareCopy = null
            side = null
            user = null
            description = null
            images = null
            targetPriceChange = 0.0
            targetPriceChangePercent = 0.0
        }
    }

    /**
     * Returns an array, empty for null input, with one Symbols per DTO in the same order; each id
     * is stringified like the message id.
     */
    private fun mapSymbols(symbolDTOs: List<SymbolDTOV2>?): Array<Symbols> {
        if (symbolDTOs == null) return emptyArray()
        return symbolDTOs.map { symbolDTO ->
            Symbols().apply {
                symbol = symbolDTO.symbol
                displaySymbol = symbolDTO.displaySymbol
                id = symbolDTO.id.toString()
                title = symbolDTO.title
                deeplink = symbolDTO.deeplink
            }
        }.toTypedArray()
    }

    //  Map messageDTOV2 to message
    override fun mapMessageDTOV2ToMessage(
        messageDTOV2: MessageDTOV2,
        threadedMetaDataDomain: ThreadedMetaDataDomain?,
        multipleMediaList: List<StreamMediaDomain>?,
        pollDomain: PollDomain?,
        earningSummaryDomain: EarningsSummaryStreamDomain?
    ): Message = Message().apply {
        // Sets every Message field in one apply block; each helper handles a null nested DTO
        // itself, returning null or an empty collection.
        id = messageDTOV2.id.toString()
        body = messageDTOV2.body
        tokenizedBody = messageDTOV2.tokenizedBody
        createdAt = messageDTOV2.createdAt
        // The author is the one field built by the injected userProfileMapper rather than a local
        // helper.
        user = userProfileMapper.toUserProfile(messageDTOV2.user)
        source = mapSource(messageDTOV2.source)
        // The symbols list is read twice, here into Symbols objects and again below for cashTags,
        // so both come out in the same order.
        symbols = mapSymbols(messageDTOV2.symbols)
        structurable = mapStructurable(messageDTOV2.structurable)
        prices = mapPrices(messageDTOV2.prices)
        conversation = mapConversation(messageDTOV2.conversation)
        links = mapLinks(messageDTOV2.links)
        // mentionedUsers is copied into a mutable list, or an empty ArrayList when the DTO has
        // none.
        mentionedUsers = messageDTOV2.mentionedUsers?.toMutableList() ?: arrayListOf()
        likes = mapLikes(messageDTOV2.likes)
        reshares = mapReshares(messageDTOV2.reshares)
        reshareMessage = mapReshareMessage(messageDTOV2.resharesMessage)
        entities = mapEntities(messageDTOV2.entities)
        // this. is required because the parameter shares the Message property's name; without it
        // the assignment would target the read-only parameter and not compile.
        this.pollDomain = pollDomain
        earningsSummaryDomain = earningSummaryDomain
        // deleted is always false for a freshly mapped message, whatever the DTO holds.
        deleted = false
        // These threading defaults are reassigned below from threadedMetaDataDomain, and those
        // later lines decide the final values.
        anchor = false
        threadMessageType = ThreadMessageType.UNTHREADED_MESSAGE
        showThreadLine1 = false
        showThreadLine2 = false
        showUnderline = true
        topMargin = -1
        cashTags = mapCashTags(messageDTOV2.symbols)
        // Each threading field takes the metadata value when present, else the same default as
        // above; e.g. with no metadata, as for every nested message, the result is anchor false,
        // UNTHREADED_MESSAGE, no thread lines, underline shown and topMargin -1.
        anchor = threadedMetaDataDomain?.anchor ?: false
        threadMessageType = threadedMetaDataDomain?.threadMessageType ?: ThreadMessageType.UNTHREADED_MESSAGE
        showThreadLine1 = threadedMetaDataDomain?.showThreadLine1 ?: false
        showThreadLine2 = threadedMetaDataDomain?.showThreadLine2 ?: false
        showUnderline = threadedMetaDataDomain?.showUnderline ?: true
        topMargin = threadedMetaDataDomain?.topMargin ?: -1
        // this. is needed for the same shadowing reason as pollDomain; the media list is stored as
        // passed, including null.
        this.multipleMediaList = multipleMediaList
        // The three discussion fields are copied straight from the DTO with no mapping.
        discussionMessageId = messageDTOV2.discussionId
        discussionType = messageDTOV2.discussionType
        discussion = messageDTOV2.discussion
    }
}
