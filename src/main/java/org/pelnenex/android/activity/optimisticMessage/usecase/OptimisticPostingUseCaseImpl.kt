/*
 * Builds a locally created message for the current user so it can be shown before the server
 * confirms it, and maps both that local message and the later API response into MessageDomain
 * through one shared mapping path. Two in-memory id lists link the socket-handling methods:
 * filterStoppedMessage records ids of messages whose user id matches the current user and drops
 * ids already in otherMessageIds, while isSelfPostedDuplicate checks selfPostedMessageIds and adds
 * every non-matching id to otherMessageIds. The lists grow until clearOptimisticMessages empties
 * both.
 */
package org.pelnenex.android.activity.optimisticMessage.usecase

import javax.inject.Inject
import android.graphics.Bitmap
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.model.Chart
import org.pelnenex.android.activity.model.Entities
import org.pelnenex.android.activity.model.Giphy
import org.pelnenex.android.activity.model.GiphyPost
import org.pelnenex.android.activity.model.Link
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.Sentiment
import org.pelnenex.android.activity.model.Source
import org.pelnenex.android.activity.model.UserProfile
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.symbol.feed.mapper.MessageDTOV2Mapper
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain
import org.pelnenex.android.activity.video.model.VideoDomain
import timber.log.Timber

class OptimisticPostingUseCaseImpl @Inject constructor(
    private val messageDtoMapper: MessageDTOV2Mapper,
    private val symbolFeedsMapper: SymbolFeedsMapper,
    private val featureFlagRepository: StreamMessageFeatureFlagRepository,
    private val messageUtils: MessageUtilsV2,
) : OptimisticPostingUseCase {

    // Ids of socket messages that arrived before the matching self-posted message
    private val otherMessageIds = mutableListOf<String>()
    // Ids of socket messages posted by the current user
    private val selfPostedMessageIds = mutableListOf<Long?>()

    private fun extractLinks(input: String): List<String> {
        val pattern = "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"
        return pattern.toRegex().findAll(input).map { getMatchValue(it) }.toList()
    }

    private fun getMatchValue(it: MatchResult) = it.value


    /**
     * Copies the current user's profile fields into a fresh UserProfile, setting the four
     * relationship flags to false and widening the count fields to Long. With no current user it
     * returns a default UserProfile with nothing copied.
     */
    private fun createCurrentUserProfile(): UserProfile {
        val user = UserProfile()
        if(STApplication.getCurrentUser() != null){
            user.id = STApplication.getCurrentUser().id
            user.userName = STApplication.getCurrentUser().userName
            user.name = STApplication.getCurrentUser().name
            user.avatarUrl = STApplication.getCurrentUser().avatarUrl
            user.avatarUrlSsl = STApplication.getCurrentUser().avatarUrlSsl
            user.official = STApplication.getCurrentUser().official
            user.identity = STApplication.getCurrentUser().identity
            user.isFollowing = false
            user.isFollower = false
            user.isBlocking = false
            user.isSubscribed = false
            user.email = STApplication.getCurrentUser().email
            user.joinDate = STApplication.getCurrentUser().joinDate
            user.followers = STApplication.getCurrentUser().followers.toLong()
            user.following = STApplication.getCurrentUser().following.toLong()
            user.ideas = STApplication.getCurrentUser().ideas.toLong()
            user.likeCount = STApplication.getCurrentUser().likeCount.toLong()
            user.followingStocks = STApplication.getCurrentUser().followingStocks.toLong()
            user.bio = STApplication.getCurrentUser().bio
            user.websiteUrl = STApplication.getCurrentUser().websiteUrl
            user.tradingStrategy = STApplication.getCurrentUser().tradingStrategy
        }
        return user
    }

    /**
     * Converts the message to a DTO tagged with the optimistic id, then reads the feature flag on
     * every call and passes it on so getMessageDomain can choose its mapping mode.
     */
    private suspend fun mapOptimisticMessageToDomainCommon(message: Message, optimisticId: String, videoDomain: VideoDomain? = null): MessageDomain {
        val messageDTOV2  = messageDtoMapper.mapOptimisticMessageToMessageDTOv2(message, optimisticId)
        val isMessageDomainMapperActive  = featureFlagRepository.getMessageDomainFF()
        return symbolFeedsMapper.getMessageDomain(messageDTOV2,isMessageDomainMapperActive)
    }

    /**
     * Reads the message id; if an earlier filterStoppedMessage call recorded it as self-posted,
     * the pair is flagged true. Otherwise the id is added to otherMessageIds as text, so a later
     * filterStoppedMessage call with the same id returns null. A null id is stored as the text
     * "null".
     */
    override suspend fun isSelfPostedDuplicate(messageDomain: MessageDomain): Pair<MessageDomain, Boolean> {
        val selfPostedId = messageDomain.message?.messageMetaDataDomain?.messageId
        if (selfPostedMessageIds.contains(selfPostedId)) {
            return Pair(messageDomain, true)
        }
        val socketIdFromMessage = messageDomain.message?.messageMetaDataDomain?.messageId
        otherMessageIds.add(socketIdFromMessage.toString())
        return Pair(messageDomain, false)
    }

    /**
     * Empties both id lists, so neither earlier self-posted ids nor earlier stopped ids affect
     * later messages.
     */
    override fun clearOptimisticMessages() {
        otherMessageIds.clear()
        selfPostedMessageIds.clear()
    }

    override suspend fun mapOptimisticMessage(optimisticMessage: OptimisticMessage): MessageDomain {
        return mapOptimisticMessageToDomainCommon(optimisticMessage, optimisticMessage.optimisticId, optimisticMessage.videoDomain)
    }

    /**
     * Returns null for any id already in otherMessageIds. Otherwise, when the message's user id is
     * non-null, not zero, and equal to the current user's id, the id is added to
     * selfPostedMessageIds. Either way the message is returned unchanged.
     */
    override suspend fun filterStoppedMessage(messageDomain: MessageDomain): MessageDomain? {
        val socketIdFromMessage: Long? = messageDomain.message?.messageMetaDataDomain?.messageId

        // The Long id is compared as text because otherMessageIds holds strings; a null id becomes
        // "null".
        if (otherMessageIds.contains(socketIdFromMessage.toString())) {
            Timber.tag("OptimisticMessages")
                .i("Stopped Socket Message with messageId:%s", socketIdFromMessage)
            return null
        }
        val userId: Int? = messageDomain.message?.messageMetaDataDomain?.userId
        if (userId != null && STApplication.getCurrentUser() != null && STApplication.getCurrentUser().id != 0 && userId == STApplication.getCurrentUser().id) {
            Timber.tag("OptimisticMessages").i("Adding SelfPosted Message id :%s", socketIdFromMessage)
            selfPostedMessageIds.add(socketIdFromMessage)
            return messageDomain
        }
        return messageDomain
    }

    /**
     * Uses the same mapping as mapOptimisticMessage, passing the response's optimistic id with the
     * response message.
     */
    override suspend fun mapPostMessageResponse(optimisticMessage: OptimisticMessageData.PostMessageApiResponded): MessageDomain {
        return mapOptimisticMessageToDomainCommon(optimisticMessage.message, optimisticMessage.optimisticId)
    }

    override suspend fun postOptimisticMessage(
        optimisticMessageId: String,
        discType: Int,
        discussionMessage: Message?,
        message: String?,
        chartPath: String?,
        sentiment: Int,
        mediaBitmap: Bitmap?,
        gifId: String?,
        selectedGifObject: GiphyPost?,
        multipleMediaDomains: List<ComposeMultipleMediaDomain>?,
        videoDomain: VideoDomain?,
    ): OptimisticMessage {
        // The returned object is this same instance: messageObj is another reference to it, so
        // every field set below ends up on the result.
        val optimisticMessage = OptimisticMessage(optimisticMessageId, mediaBitmap)

        val messageObj = optimisticMessage
        messageObj.id = optimisticMessageId
        messageObj.isOptimisticMessage = true
        messageObj.body = message
        // The timestamp is taken when the method runs on the device, not from the server.
        messageObj.createdAt = messageUtils.getCurrentTimestamp()

        messageObj.user = createCurrentUserProfile()

        val source = Source()
        source.id = 1
        source.title = "Sample Network"
        source.url = "https://sample-network.example"
        messageObj.source = source

        messageObj.videoDomain = videoDomain

        var enti: Entities? = null
        // An Entities object is only created when at least one attachment or a positive sentiment
        // is given. Otherwise entities stays null, so a message without any of them carries no
        // entity block.
        if (selectedGifObject != null || chartPath != null || sentiment > 0 || !multipleMediaDomains.isNullOrEmpty()) {
            enti = Entities()

            if (selectedGifObject != null) {
                val g = Giphy()
                g.id = selectedGifObject.id
                enti.giphy = g
            }

            if (chartPath != null) {
                val ch = Chart()

                ch.original = videoDomain?.thumbnailUrl ?: "file://$chartPath"

                enti.chart = ch
            }

            if (sentiment > 0) {
                val s = Sentiment()
                // Only positive values reach this point: 1 gives "Bullish" and any other positive
                // value, for example 2, gives "Bearish"; zero or negative values set no sentiment.
                s.basic = if (sentiment == 1) "Bullish" else "Bearish"
                enti.sentiment = s
            }

            // A null media list leaves media null; an empty list gives an empty media list, but
            // only when another condition above created the Entities object.
            enti.media = multipleMediaDomains?.map { it.mediaEntity }
        }

        if (message != null) {
            val urls = extractLinks(message)
            val links = urls.map {
                val linkObj = Link()
                linkObj.url = it
                linkObj
            }
            // An empty link list is stored as null, so a message without URLs has no links.
            messageObj.links = if (links.isEmpty()) null else links
        }

        messageObj.entities = enti

        // The replied-to message is attached only when discType is 2; any other type leaves
        // messageRepliedTo unset even if discussionMessage is given.
        if (discussionMessage != null && discType == 2) {
            messageObj.messageRepliedTo = discussionMessage
            var msgEntitiesRepliedTo: Entities? = null

            if (discussionMessage.entities != null) {
                // The reply's entities are rebuilt from five fields of the original. The resulting
                // object is set on the same discussionMessage instance, which the caller also
                // holds, so the caller sees the change.
                msgEntitiesRepliedTo = Entities()
                msgEntitiesRepliedTo.giphy = discussionMessage.entities.giphy
                msgEntitiesRepliedTo.chart = discussionMessage.entities.chart
                msgEntitiesRepliedTo.sentiment = discussionMessage.entities.sentiment
                msgEntitiesRepliedTo.discussable = discussionMessage.entities.discussable
                msgEntitiesRepliedTo.media = discussionMessage.entities.media
            }
            messageObj.messageRepliedTo?.entities = msgEntitiesRepliedTo

            if (discussionMessage.body != null) {
                // Links in the replied-to body use the same extraction and empty-to-null rule as
                // the new message's own body.
                val repliedToLinkUrls = extractLinks(discussionMessage.body)

                val repliedToLinks = repliedToLinkUrls.map {
                    val linkObj = Link()
                    linkObj.url = it
                    linkObj
                }
                messageObj.messageRepliedTo?.links = if (repliedToLinks.isEmpty()) null else repliedToLinks
            }

            discussionMessage.discussionMessageId = discussionMessage.discussionMessageId
            discussionMessage.discussion = discussionMessage.discussion
            discussionMessage.discussionType = discussionMessage.discussionType
        }

        return optimisticMessage
    }
}
