/*
 * Converts a Message model into the MessageDTOV2 shape used by the symbol feed. The public mapping
 * builds the DTO field by field and passes each nested model to a private extension converter.
 * Conversation messages, recent reshares and a reshared message are themselves Messages, so those
 * converters call back into the public mapping, once per nested level. A non-numeric message id
 * becomes 0L, so "42" maps to 42 and "abc" maps to 0. Null symbol, price and mentioned-user lists
 * become empty lists, while null links stay null, and the class keeps no state between calls.
 */
package org.pelnenex.android.activity.symbol.feed.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.home.model.CompanyRepresentativeV2
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.model.Chart
import org.pelnenex.android.activity.model.Conversation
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
import org.pelnenex.android.activity.model.UserProfile
import org.pelnenex.android.activity.model.symbol.Symbols
import org.pelnenex.android.activity.symbol.feed.model.ChartEntity
import org.pelnenex.android.activity.symbol.feed.model.ConversationDTO
import org.pelnenex.android.activity.symbol.feed.model.Entities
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

/**
 * Maps [Message] models to [MessageDTOV2].
 */
internal class MessageDTOV2MapperImpl @Inject constructor() : MessageDTOV2Mapper {

    /**
     * Maps a [Message] to [MessageDTOV2], converting nested structures to their DTO counterparts.
     *
     * @param message The [Message] to map.
     * @param optimisticId Optional id carried over to the result.
     * @return [MessageDTOV2] for the given message.
     */
    override fun mapOptimisticMessageToMessageDTOv2(
        message: Message,
        optimisticId: String?
    ) = MessageDTOV2(
        // Identity & content
        id = message.id.toLongOrNull() ?: 0L,
        body = message.body,
        createdAt = message.createdAt,
        // Participants & attribution
        user = message.user?.toUserV2(),
        source = message.source?.toMessageSourceDTO(),
        // Symbols & instruments
        symbols = message.symbols?.map { it.toSymbolDTOV2() } ?: emptyList(),
        structurable = message.structurable?.toStructurableDTO(),
        prices = message.prices?.map { it.toMessagePriceDTO() } ?: emptyList(),
        // Threads & links
        conversation = message.conversation?.toConversationDTO(),
        links = message.links?.map { it.toMessageLinkDTO() },
        mentionedUsers = message.mentionedUsers ?: emptyList(),
        // Engagement (likes, reshares)
        likes = message.likes?.toMessageLikeDTO(),
        reshares = message.reshares?.toReSharesDTO(),
        resharesMessage = message.reshareMessage?.toMessageResharesDTO(),
        // Rich content & flags
        entities = message.entities?.toEntities(),
        // Remaining state is not carried over from the message
        false,
        false,
        null,
        null,
        null,
        isBlockedByAuthor = message.blockedByAuthor,
        isBlockedBySelf = message.blockedByYou,
        isMutedBySelf = message.mutedByYou,
        tokenizedBody = message.tokenizedBody,

        optimisticMessageId = optimisticId
    )


    /**
     * Copies id, title and url unchanged into the feed source DTO.
     */
    private fun Source.toMessageSourceDTO(): MessageSourceDTO {
        return MessageSourceDTO(
            id = this.id,
            title = this.title,
            url = this.url
        )
    }

    private fun Structurable.toStructurableDTO(): StructurableDTO {
        // The status text goes through parseStatus, so text that matches no constant still yields
        // a usable Status instead of failing.
        return StructurableDTO(
            id = this.id.toInt(),
            userId = this.userId,
            stockId = this.stockId,
            targetDate = this.targetDate,
            targetDatetime = this.targetDateTime,
            predictionSentiment = null,
            predictionType = null,
            initialPrice = this.initialPrice.toDouble(),
            initialPriceFormatted = this.initialPriceFormatted,
            targetPrice = this.targetPrice.toDouble(),
            targetPriceFormatted = this.targetPriceFormatted,
            finalPrice = this.finalPrice ?: 0.0,
            finalPriceFormatted = this.finalPriceFormatted,
            finalPriceChange = this.finalPriceChange ?: 0.0,
            finalPriceChangePercent = this.finalPriceChangePercent ?: 0.0,
            targetAccuracy = this.targetAccuracy ?: 0.0,
            isHit = this.is_hit ?: false,
            status = this.status.parseStatus(),
            createdAt = this.createdAt,
            symbol = this.symbol,
            symbolMic = this.symbolMic,
            displaySymbol = this.displaySymbol ?: "",
            exchange = this.exchange,
            title = this.title,
            currentPrice = this.currentPrice ?: 0.0,
            currentPriceFormatted = this.currentPriceFormatted,
            percentChangeSinceCreated = this.percentChangeSinceCreated ?: 0.0,
            type = this.type,
            currencyCode = null,
            currencySymbol = null,

            )
    }

    /**
     * Fills UserV2 purely by position, so the argument order must follow the UserV2 constructor
     * exactly; a change there would silently shift values of the same type into the wrong slots. A
     * null id or subscriber count becomes 0, and a null user name or join date becomes an empty
     * string. Counters such as followers, following, ideas and likes are converted with toInt.
     * Positions with no counterpart in UserProfile get fixed false, null, 0 or empty-list values.
     */
    private fun UserProfile.toUserV2(): UserV2 {
        // Only the symbol of the company representative is kept, wrapped in
        // CompanyRepresentativeV2; a null representative stays null.
        return UserV2(
            this.id ?: 0,
            this.userName ?: "",
            this.name,
            this.avatarUrl,
            this.avatarUrlSsl,
            this.joinDate ?: "",
            this.official,
            this.identity,
            this.classification,
            null,
            emptyList(),
            this.isFollowing,
            this.isFollower,
            this.isBlocking,
            false,
            this.isSubscribed,
            this.followers.toInt(),
            this.following.toInt(),
            this.ideas.toInt(),
            this.followingStocks.toInt(),
            this.likeCount.toInt(),
            this.plusTier,
            null,
            this.tradeApp,
            this.portfolio,
            false,
            null,
            null,
            this.susbscribersCount ?: 0,
            0,
            this.followingStocks.toInt(),
            this.location,
            false,
            null,
            this.bio,
            this.websiteUrl,
            null,
            0,
            0,
            emptyList(),
            false,
            null,
            false,
            false,
            this.email,
            null,
            null,
            null,
            false,
            null,
            false,
            null,
            null,
            null,
            this.companyRepresentative?.let { CompanyRepresentativeV2(it.symbol) }
        )
    }

    /**
     * Also positional: the symbol id becomes a Long, and symbol, display symbol, deeplink, title
     * and logo URL are copied. Every other slot gets a fixed false or null, so the order must
     * track the SymbolDTOV2 constructor.
     */
    private fun Symbols.toSymbolDTOV2(): SymbolDTOV2 {
        return SymbolDTOV2(
            this.id.toLong(),
            this.symbol,
            this.displaySymbol,
            null,
            this.deeplink,
            this.title,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            this.logoUrl,
            false,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Converts thread data. The parent id becomes a Long and the reply count an Int, and a null
     * reply-to id stays null. Each nested message goes back through
     * mapOptimisticMessageToMessageDTOv2 with no optimistic id argument, and a null message list
     * stays null.
     */
    private fun Conversation.toConversationDTO(): ConversationDTO {
        return ConversationDTO(
            parentMessageId = this.parentMessageId.toLong(),
            inReplyToMessageId = this.replyToMessageId?.toLong(),
            parent = this.parent,
            replies = this.replies.toInt(),
            messages = this.messages?.map { mapOptimisticMessageToMessageDTOv2(it) }
            )
    }

    /**
     * Copies a price snapshot. Only the price at message time is converted, to Double, and
     * symbolMic is always null.
     */
    private fun MessagePrices.toMessagePriceDTO(): MessagePriceDTO {
        return MessagePriceDTO(
            id = this.id,
            symbol = this.symbol,
            symbolMic = null,
            price = this.price.toDouble(),
            priceFormatted = this.priceFormatted,
            currentPrice = this.currentPrice,
            currentPriceFormatted = this.currentPriceFormatted,
            changeSinceMessage = this.changeSinceMessage,
            percentChangeSinceMessage = this.percentChangeSinceMessage,
            exchange = this.exchange,
        )
    }

    /**
     * Copies link fields one to one, converting the nested link source only when present and
     * leaving it null otherwise.
     */
    private fun Link.toMessageLinkDTO(): MessageLinkDTO {
        return MessageLinkDTO(
            title = this.title,
            url = this.url,
            shortenedUrl = this.shortenedUrl,
            shortenedExpandedUrl = this.shortenedExpandedUrl,
            description = this.description,
            image = this.image,
            createdAt = this.createdat,
            videoUrl = this.videoUrl,
            source = this.source?.toMessageLinkSourceDTO()
        )
    }

    /**
     * Keeps only the name and website of the link source.
     */
    private fun LinkSource.toMessageLinkSourceDTO(): MessageLinkSourceDTO {
        return MessageLinkSourceDTO(
            name = this.name,
            website = this.website,
        )
    }

    /**
     * The total is converted with toInt. Recent likers are converted one by one, a null list stays
     * null, and user ids pass through as they are.
     */
    private fun Likes.toMessageLikeDTO(): MessageLikeDTO {
        return MessageLikeDTO(
            total = this.total.toInt(),
            recent = this.recent?.map { it.toRecentLikesDTO() },
            userIds = this.userIds
        )
    }

    /**
     * Copies a recent liker's id, username, avatar URL, name and plus tier without conversion.
     */
    private fun RecentLikes.toRecentLikesDTO(): RecentLikesDTO {
        return RecentLikesDTO(
            id = this.id,
            username = this.username,
            avatarUrl = this.avatarUrl,
            name = this.name,
            plusTier = this.plusTier
        )
    }

    /**
     * Keeps the count and user ids. Each recent reshare is a full Message and is mapped
     * recursively through the public mapping, so a chain of nested reshares costs one mapping call
     * per message.
     */
    private fun ReShares.toReSharesDTO(): ReSharesDTO {
        return ReSharesDTO(
            resharedCount = this.resharedCount,
            userIds = this.userIds,
            recent = recent?.map { mapOptimisticMessageToMessageDTOv2(it) }
        )
    }

    /**
     * The source count is read from reshareCount and written to resharedCount. The reshared
     * message is mapped recursively, and a null message stays null.
     */
    private fun ReshareMessage.toMessageResharesDTO(): MessageResharesDTO {
        return MessageResharesDTO(
            resharedCount = this.reshareCount,
            resharedDeleted = this.resharedDeleted,
            resharedUserDeleted = this.resharedUserDeleted,
            parentResharedDeleted = this.parentResharedDeleted,
            message = this.message?.let { mapOptimisticMessageToMessageDTOv2(it) }
        )
    }

    // Entity converters
    private fun org.pelnenex.android.activity.model.Entities.toEntities(): Entities {
        // Media and discussable pass through unchanged. Sentiment, chart and giphy are each
        // converted only when present, so a missing one stays null in the result.
        return Entities(
            media = this.media,
            sentiment = this.sentiment?.toSentimentEntity(),
            chart = this.chart?.toChartEntity(),
            giphy = this.giphy?.toGiphyEntity(),
            discussable = this.discussable
        )
    }

    /**
     * Keeps only the basic sentiment value.
     */
    private fun Sentiment.toSentimentEntity(): SentimentEntity {
        return SentimentEntity(basic = this.basic)
    }

    /**
     * Copies the chart image URLs together with height, width and ratio, unchanged.
     */
    private fun Chart.toChartEntity(): ChartEntity {
        return ChartEntity(
            thumb = this.thumb,
            large = this.large,
            original = this.original,
            url = this.url,
            height = this.height,
            width = this.width,
            ratio = this.ratio
        )
    }

    /**
     * Only the Giphy id is carried over.
     */
    private fun Giphy.toGiphyEntity(): GiphyEntity {
        return GiphyEntity(id = this.id)
    }

    /**
     * Finds the Status whose name equals the text ignoring case, so lowercase or mixed-case text
     * matches the same constant as upper case. Null or unrecognised text matches no name and
     * yields Status.NONE.
     */
    private fun String?.parseStatus(): Status =
        Status.values().find { it.name.equals(this, ignoreCase = true) } ?: Status.NONE
}
