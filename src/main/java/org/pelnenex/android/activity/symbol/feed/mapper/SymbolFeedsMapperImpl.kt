/*
 * Turns network message DTOs into MessageDomain rows: it chooses the cell view type, builds
 * display data (user, likes, reshares, text spans, media, prediction or brokerage card, poll,
 * earnings summary, video) and gathers the metadata used for actions and analytics.
 * getMessageDomain is the core. invoke maps a list through it, and a reshared inner message is
 * sent back through it, so nested messages follow the same rules. Feature flags in MessageDomainFF
 * switch parts on or off: video, multiple media, price predictions, multi-price pills, badges.
 * Blocked, muted or deleted messages keep their full data but get a placeholder view type.
 */
package org.pelnenex.android.activity.symbol.feed.mapper

import android.text.SpannableString
import javax.inject.Inject
import org.pelnenex.android.R
import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.StreamMessageMapper
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapper
import org.pelnenex.android.activity.earningssummary.model.CompactSummaryDomain
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryReportDomain
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryStreamDomain
import org.pelnenex.android.activity.earningssummary.model.EarningsSummarySymbolDomain
import org.pelnenex.android.activity.earningssummary.model.ExpandedSummaryDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.symbol.SymbolDiscussionsDTO
import org.pelnenex.android.activity.poll.mapper.PollMapper
import org.pelnenex.android.activity.symbol.feed.model.ActiveCardDomain
import org.pelnenex.android.activity.symbol.feed.model.ActiveCardStatsDomain
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementDomain
import org.pelnenex.android.activity.symbol.feed.model.BrokerageDomain
import org.pelnenex.android.activity.symbol.feed.model.CompletedCardDomain
import org.pelnenex.android.activity.symbol.feed.model.CompletedCardStatsDomain
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType
import org.pelnenex.android.activity.symbol.feed.model.DiscussableEntityType
import org.pelnenex.android.activity.symbol.feed.model.DiscussableMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.EarningsSummaryBody
import org.pelnenex.android.activity.symbol.feed.model.GifMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.ImageDimen
import org.pelnenex.android.activity.symbol.feed.model.ImageMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.LinkImageMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.LinkMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MediaEntity
import org.pelnenex.android.activity.symbol.feed.model.MediaTypeDTO
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageDomainFF
import org.pelnenex.android.activity.symbol.feed.model.MessageLikeDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageReShareDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageSentiment
import org.pelnenex.android.activity.symbol.feed.model.OptimisticMessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.PinMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.PredicationStatus
import org.pelnenex.android.activity.symbol.feed.model.PricePredictionDomain
import org.pelnenex.android.activity.symbol.feed.model.ReShareActiveCardDomain
import org.pelnenex.android.activity.symbol.feed.model.ReShareCompletedCardDomain
import org.pelnenex.android.activity.symbol.feed.model.ReSharePricePredictionDomain
import org.pelnenex.android.activity.symbol.feed.model.RecentLikeDomain
import org.pelnenex.android.activity.symbol.feed.model.ReShareMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageDataDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageViewType
import org.pelnenex.android.activity.symbol.feed.model.StreamReShareMessageDataDomain
import org.pelnenex.android.activity.symbol.feed.model.Status
import org.pelnenex.android.activity.symbol.feed.model.StreamUserProfileDomain
import org.pelnenex.android.activity.symbol.feed.model.StructurableDTO
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.symbol.feed.model.UserAvatarDomain
import org.pelnenex.android.activity.symbol.feed.model.UserBadges
import org.pelnenex.android.activity.symbol.feed.model.TokenizedEntry
import org.pelnenex.android.activity.symbol.feed.model.TokenizedType
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.DraweeSpanUtility
import org.pelnenex.android.activity.video.model.VideoDomain

/**
 * Maps stream message DTOs to the domain the stream cells draw. The UI Message model comes from
 * [StreamMessageMapper], polls from [PollMapper]; reshared messages go through the same mapping.
 */
class SymbolFeedsMapperImpl @Inject constructor(
    private val generalUtilsV2: GeneralUtilsV2,
    private val messageUtilsV2: MessageUtilsV2,
    private val symbolUtilsV2: SymbolUtilsV2,
    private val dateUtilsV2: DateUtilsV2,
    private val priceUtil: PriceUtil,
    private val streamMessageMapper: StreamMessageMapper,
    private val pollMapper: PollMapper,
    private val themeManager: ThemeManager,
    private val customUserBadgesMapper: CustomUserBadgesMapper,
    private val draweeSpanUtility: DraweeSpanUtility,
) : SymbolFeedsMapper {

    /**
     * A null list gives an empty result. Order is kept, and each DTO gets the pin flag and thread
     * metadata; the other getMessageDomain parameters keep their defaults.
     */
    override suspend fun invoke(
        messages: List<MessageDTOV2>?,
        messageDomainFF: MessageDomainFF,
        isPinMessageEnabled: Boolean,
        threadedMetaDataDomain: ThreadedMetaDataDomain?,
    ): List<MessageDomain> = messages.orEmpty().map {
        getMessageDomain(it, messageDomainFF, isPinMessageEnabled = isPinMessageEnabled, threadedMetaDataDomain = threadedMetaDataDomain)
    }

    override suspend fun mapDiscussions(symbolDiscussions: SymbolDiscussionsDTO): EarningsSummarySymbolDomain? {
        // The newer summary wins; each list carries the summary message of the symbol.
        val dto = symbolDiscussions.earningsSummaryV2?.firstOrNull() ?: symbolDiscussions.earningsSummaryV1?.firstOrNull() ?: return null
        // The UI message is built first because the summary domain holds a reference to it, and
        // the summary is then attached back onto the message.
        val message = streamMessageMapper.mapMessageDTOV2ToMessage(dto)
        val streamDomain = mapEarningsSummary(dto, message) ?: return null
        message.earningsSummaryDomain = streamDomain
        // Metadata here uses a default MessageDomainFF, so no caller flags affect it.
        return EarningsSummarySymbolDomain(
            streamDomain = streamDomain,
            message = message,
            messageMetaDataDomain = mapMetaData(dto, message, MessageDomainFF()),
            relativeDisplayTime = dto.createdAt?.let { messageUtilsV2.getRelativeTimeAgo(it) },
            report = streamDomain.reportDomain,
        )
    }

    override suspend fun getMessageDomain(
        messages: MessageDTOV2,
        messageDomainFF: MessageDomainFF,
        shouldShowAnnouncement: Boolean,
        isPinMessageEnabled: Boolean,
        isPinnedMessage: Boolean,
        threadedMetaDataDomain: ThreadedMetaDataDomain?,
        symbolDetails: SymbolDTOV2?,
        multipleMediaList: List<StreamMediaDomain>?
    ): MessageDomain {
        val dto = messages
        val media = mapMediaList(dto)
        // A caller-supplied list always wins. Otherwise the parsed media becomes a list only with
        // the flag on and more than one item: 3 images with the flag on give a list of 3, while 1
        // image, or the flag off, gives null.
        val mediaList = multipleMediaList ?: media.takeIf { messageDomainFF.isMultipleMediaEnabled && it.size > 1 }
        val message = streamMessageMapper.mapMessageDTOV2ToMessage(dto, threadedMetaDataDomain, mediaList)
        // Video parameters sent with the DTO take precedence over ones derived from a video media
        // entity; with the flag off there is never video.
        val video = if (messageDomainFF.isVideoInStreamsEnabled) dto.videoParams ?: mapVideo(dto) else null
        // An announcement needs both an announcement id and shouldShowAnnouncement. A pin domain
        // is made when either pin flag is true, and it records whether this message is the pinned
        // one.
        val metaData = mapMetaData(
            dto, message, messageDomainFF,
            announcementDomain = dto.announcementId?.takeIf { shouldShowAnnouncement }
                ?.let { AnnouncementDomain(it, symbolDetails?.id, dto.announcementDisplayText) },
            pinMessageDomain = if (isPinMessageEnabled || isPinnedMessage) PinMessageDomain(dto.id, isPinnedMessage) else null,
        )
        val sentiment = mapSentiment(dto)
        val poll = dto.entities?.discussable?.poll?.let {
            // Thread metadata is optional; with none, the poll is mapped as not anchored.
            pollMapper.transformDTOtoDomain(it, null, metaData, threadedMetaDataDomain?.isAnchor ?: false, messageDomainFF)
        }
        val summary = mapEarningsSummary(dto, message)
        // The UI message gets the same poll and summary objects the stream data holds.
        message.pollDomain = poll
        message.earningsSummaryDomain = summary
        // A single media item is used only when there is no list: with 3 images and multiple media
        // off, streamMedia is the first image and the list is null.
        val streamMedia = if (mediaList.isNullOrEmpty()) media.firstOrNull() else null
        // Either a single item or a non-empty list counts as media when choosing the view type.
        val viewType = viewTypeOf(dto, streamMedia != null || !mediaList.isNullOrEmpty(), video != null)
        val data = StreamMessageDataDomain(
            displayTime = dto.createdAt?.let { messageUtilsV2.getRelativeTimeAgo(it) } ?: "",
            userProfile = dto.user?.let { mapUserProfile(it, messageDomainFF) },
            messageLikeDomain = dto.likes?.takeIf { it.total > 0 }?.let { likes ->
                MessageLikeDomain(likes.total, dto.likedBySelf, likes.recent?.map { RecentLikeDomain(it.id, it.username, it.avatarUrl, it.name) })
            },
            messageReShareDomain = dto.reshares?.let { MessageReShareDomain(it.resharedCount, dto.resharedBySelf, it.recent) },
            streamDisplayMessageData = draweeSpanUtility.createMessageWithActions(dto.tokenizedBody ?: dto.body?.let { listOf(TokenizedEntry(TokenizedType.TEXT, mapOf("text" to it))) }, sentiment, messageDomainFF.isLogosOnCashtagsInStreamsEnabled),
            messageSentiment = sentiment,
            streamMedia = streamMedia,
            streamMediaDomainList = mediaList,
            pricePredictionDomain = dto.structurable?.takeIf { it.brokerageOrderType == null }?.let { mapPricePrediction(it, metaData, messageDomainFF) },
            brokerageDomain = dto.structurable?.takeIf { it.brokerageOrderType != null }?.let { BrokerageDomain(it.shareCopy, it.logoUrl) },
            reShareMessageDomain = dto.resharesMessage?.message?.let { mapReShare(it, dto.resharesMessage.resharedDeleted, messageDomainFF) },
            messageMetaDataDomain = metaData,
            threadedMetaDataDomain = threadedMetaDataDomain,
            pollDomain = poll,
            aiSummaryDomain = summary,
            videoDomain = video,
        )
        // Blocked, muted and deleted messages show a placeholder cell; the real type is kept for "show anyway".
        val hiddenViewType = when {
            // Checks run in order, so a message that is both deleted and blocked shows the deleted
            // cell.
            dto.isDeleted == true -> StreamMessageViewType.DELETED_MESSAGE_VIEW
            dto.isBlockedByAuthor == true -> StreamMessageViewType.BLOCKED_BY_AUTHOR_VIEW
            // Muting by self uses the same placeholder as blocking by self.
            dto.isBlockedBySelf == true || dto.isMutedBySelf == true -> StreamMessageViewType.BLOCKED_BY_YOU_VIEW
            else -> null
        }
        // actualViewTypeForBlockedMessage is set only when a placeholder type replaced the real
        // one; otherwise it is null.
        return MessageDomain(
            viewType = hiddenViewType ?: viewType,
            actualViewTypeForBlockedMessage = hiddenViewType?.let { viewType },
            message = data,
        )
    }

    private suspend fun mapReShare(dto: MessageDTOV2, isDeleted: Boolean, messageDomainFF: MessageDomainFF): ReShareMessageDomain {
        // The inner message goes through full mapping with default flags for announcement and pin.
        // getMessageDomain always fills message, so the non-null assertion holds.
        val domain = getMessageDomain(dto, messageDomainFF)
        val data = domain.message!!
        // The reshare shows its real type even when the inner message itself would be hidden.
        return ReShareMessageDomain(
            reShareViewType = domain.actualViewTypeForBlockedMessage ?: domain.viewType,
            reShareMessage = StreamReShareMessageDataDomain(
                dto.id, isDeleted, data.userProfile, data.streamDisplayMessageData, data.messageSentiment,
                data.streamMedia, data.streamMediaDomainList, data.pricePredictionDomain?.let { p ->
                    ReSharePricePredictionDomain(
                        p.predictionStatus, p.symbol, p.subTitle, p.status,
                        p.activeCardDomain?.let { ReShareActiveCardDomain(it.targetPrice, it.targetPriceFormatted, it.targetDate) },
                        p.completedCardDomain?.let {
                            ReShareCompletedCardDomain(it.backgroundColor, it.resultText, it.resultTextColor, it.targetDate, it.targetPrice, it.targetPriceFormatted, it.finalPrice, it.finalPriceFormatted)
                        },
                    )
                }, data.brokerageDomain, data.pollDomain,
                data.messageMetaDataDomain, data.aiSummaryDomain, data.videoDomain,
            ),
        )
    }

    /**
     * A prediction is a structurable without a brokerage order type. The first match wins, so
     * video beats everything: a video prediction with images is VIDEO_MESSAGE, and a prediction
     * with images is TEXT_MULTIMEDIA_PRICE_PREDICTION_MESSAGE.
     */
    private fun viewTypeOf(dto: MessageDTOV2, hasMedia: Boolean, hasVideo: Boolean): StreamMessageViewType {
        val isPrediction = dto.structurable != null && dto.structurable.brokerageOrderType == null
        return when {
            hasVideo -> StreamMessageViewType.VIDEO_MESSAGE
            isPrediction && hasMedia -> StreamMessageViewType.TEXT_MULTIMEDIA_PRICE_PREDICTION_MESSAGE
            isPrediction -> StreamMessageViewType.PRICE_PREDICTION_MESSAGE
            hasMedia -> StreamMessageViewType.TEXT_MULTIMEDIA_MESSAGE
            else -> StreamMessageViewType.TEXT_MESSAGE
        }
    }

    /**
     * Header shows the call's direction; an active call shows target and progress, a completed one
     * its hit or miss (crypto mode draws gains in yellow, as the composer does).
     */
    private fun mapPricePrediction(s: StructurableDTO, metaData: MessageMetaDataDomain, messageDomainFF: MessageDomainFF): PricePredictionDomain? {
        // With the flag off no card is built, though the view type can still be a prediction type.
        if (!messageDomainFF.isPricePredictionEnabled) return null
        val gainColor = if (themeManager.isCryptoMode()) R.color.color_yellow_1 else R.color.price_change_color_green
        // An explicit "bearish" sentiment, matched without regard to case, always makes the call
        // bearish. Otherwise direction follows the prices: target 110 and initial 100 is bullish,
        // while target 90 and initial 100 is bearish even with no sentiment.
        val isBullish = s.predictionSentiment?.equals("bearish", true) != true && s.targetPrice >= s.initialPrice
        val targetPrice = price(s, s.targetPrice)
        val targetPriceFormatted = spannable(s.targetPriceFormatted, s.currencyCode)
        // Falls back to the raw date string when formatting returns null.
        val targetDate = dateUtilsV2.formatTargetDate(s.targetDate) ?: s.targetDate
        val startDate = dateUtilsV2.formatShortDate(s.createdAt) ?: ""
        val startingPriceFormatted = spannable(s.initialPriceFormatted, s.currencyCode)
        // A missing status becomes NONE, which builds neither an active nor a completed card.
        val status = s.status ?: Status.NONE
        return PricePredictionDomain(
            predictionStatus = PredicationStatus(
                if (isBullish) R.string.bullish else R.string.bearish,
                if (isBullish) gainColor else R.color.price_change_color_red,
            ),
            symbol = metaData.structurableSymbol ?: SymbolDomain(s.symbol, s.displaySymbol, s.symbolMic, s.title, s.logoUrl),
            subTitle = s.title ?: s.displaySymbol,
            shouldShowCreatePricePredictionButton = messageDomainFF.isCreatePricePredictionButtonEnabled,
            status = status,
            activeCardDomain = if (status != Status.ACTIVE) null else ActiveCardDomain(
                targetPrice, targetPriceFormatted, targetDate,
                ActiveCardStatsDomain(
                    currentPrice = price(s, s.currentPrice),
                    currentPriceFormatted = spannable(s.currentPriceFormatted, s.currencyCode),
                    startingPrice = price(s, s.initialPrice),
                    startingPriceFormatted = startingPriceFormatted,
                    startDate = startDate,
                    targetDate = targetDate,
                    sincePredictionFormatted = change(s, s.currentPrice - s.initialPrice, null, s.percentChangeSinceCreated),
                    unformattedInitialPrice = s.initialPrice,
                    initialPriceFormatted = startingPriceFormatted,
                    sincePredictionColor = priceUtil.getChangeColor(s.percentChangeSinceCreated.toFloat()),
                ),
            ),
            completedCardDomain = if (status != Status.COMPLETED) null else CompletedCardDomain(
                backgroundColor = if (s.isHit) R.color.day_night_hit_surface_color else R.color.day_night_miss_surface_color,
                resultText = if (s.isHit) R.string.status_hit else R.string.status_miss,
                resultTextColor = if (s.isHit) gainColor else R.color.price_change_color_red,
                targetDate = targetDate,
                targetPrice = targetPrice,
                targetPriceFormatted = targetPriceFormatted,
                finalPrice = price(s, s.finalPrice),
                finalPriceFormatted = spannable(s.finalPriceFormatted, s.currencyCode),
                completedCardStatsDomain = CompletedCardStatsDomain(
                    startingPrice = price(s, s.initialPrice),
                    startingPriceFormatted = startingPriceFormatted,
                    startDate = startDate,
                    sincePredictionFormatted = change(s, s.finalPriceChange, s.finalPriceChangeFormatted, s.finalPriceChangePercent),
                    sincePredictionColor = priceUtil.getChangeColor(s.finalPriceChangePercent.toFloat()),
                    targetDate = targetDate,
                    targetAccuracy = s.targetAccuracy,
                ),
            ),
        )
    }

    /**
     * Falls back to the plain Double text, e.g. "12.5", when the symbol formatter returns null.
     */
    private fun price(s: StructurableDTO, value: Double) = priceUtil.formatSymbolPrice(s.symbol, value) ?: value.toString()

    /**
     * Null when either the formatted price or the currency code is missing.
     */
    private fun spannable(formatted: FormattedPriceV2?, currencyCode: String?) =
        formatted?.let { f -> currencyCode?.let { priceUtil.formatPriceSpannable(f, it) } }

    private fun change(s: StructurableDTO, priceChange: Double, formatted: FormattedPriceV2?, percent: Double) =
        FormattedPricePercentageChangeDomainV2(
            priceChange = price(s, kotlin.math.abs(priceChange)),
            priceChangeFormatted = spannable(formatted, s.currencyCode),
            percentageChange = String.format(java.util.Locale.getDefault(), "%.2f", percent).replace("-", ""),
            percentageChangeArrow = symbolUtilsV2.getSignSymbol(priceChange),
            priceChangeColor = priceUtil.getChangeColor(percent.toFloat()),
        )

    /**
     * Matching ignores case because the value is lowercased first; null or any other value gives
     * NONE.
     */
    private fun mapSentiment(dto: MessageDTOV2): MessageSentiment =
        when (dto.entities?.sentiment?.basic?.lowercase()) {
            "bullish" -> MessageSentiment.BULLISH
            "bearish" -> MessageSentiment.BEARISH
            else -> MessageSentiment.NONE
        }

    private fun mapUserProfile(user: UserV2, messageDomainFF: MessageDomainFF): StreamUserProfileDomain {
        // Needs both the flag and a classification containing "premium_edge".
        val isEdge = messageDomainFF.isEdgeAvatarEnabled && user.classification?.contains("premium_edge") == true
        return StreamUserProfileDomain(
            username = user.username,
            userAvatar = UserAvatarDomain(
                avatarUrl = user.avatarUrlSsl ?: user.avatarUrl,
                cornerRadius = generalUtilsV2.dpToPixels(50f).toFloat(),
                isEdgeSubscriber = isEdge,
                showPlusTierBadge = !user.plusTier.isNullOrEmpty(),
                // "life" members get the second flair style.
                plusTierType = if (user.plusTier == "life") 1 else 0,
            ),
            isOfficial = user.official ?: false,
            userBadges = UserBadges(
                companyRepresentativeText = user.companyRepresentative?.symbol?.takeIf { messageDomainFF.isCompanyRepresentativeBadgeEnabled },
                shouldShowVerifiedBadge = user.official ?: false,
                isCustomUserBadgesEnabled = messageDomainFF.isCustomUserBadgesEnabled,
                customUserBadges = customUserBadgesMapper.mapToDomain(user.badges),
            ),
        )
    }

    /**
     * Attached images and GIFs come first, then the chart, then the first link preview with an image.
     */
    private fun mapMediaList(dto: MessageDTOV2): List<StreamMediaDomain> {
        // Images use the large URL when present, then original, then url; an image with none of
        // them is dropped. Other entity types are skipped here, and video is handled by mapVideo.
        val entities = dto.entities
        val media = entities?.media.orEmpty().mapNotNull { entity ->
            when (entity.type) {
                MediaTypeDTO.IMAGE -> imageMedia(entity.large ?: entity.original ?: entity.url, entity.original, entity.width, entity.height)
                MediaTypeDTO.GIF -> gifMedia(entity.providerId, entity.width, entity.height)
                else -> null
            }
        }.toMutableList()
        // A Giphy entry is added only when no GIF was found among the media; it has no known size,
        // so it gets the 16:9 box.
        entities?.giphy?.takeIf { media.none { it.mediaType == MediaTypes.GIF } }?.let { media.add(gifMedia(it.id, 0.0, 0.0)) }
        // The chart is added only when it has at least one URL.
        entities?.chart?.let { chart -> imageMedia(chart.large ?: chart.original ?: chart.url, chart.original, chart.width, chart.height)?.let { media.add(it) } }
        // A link preview is used only when there is no other media, and only the first link with a
        // non-empty image; that filter is what makes the non-null assertion below hold.
        if (media.isEmpty()) {
            dto.links?.firstOrNull { !it.image.isNullOrEmpty() }?.let { link ->
                media.add(
                    StreamMediaDomain(
                        MediaTypes.LINK_IMAGE,
                        linkImageMessageDomain = LinkImageMessageDomain(
                            imageDimen(0.0, 0.0), link.image!!, link.title, link.source?.name,
                            LinkMetaDataDomain(link.url, link.shortenedUrl, link.shortenedExpandedUrl, link.source?.website),
                        ),
                    )
                )
            }
        }
        return media
    }

    private fun imageMedia(url: String?, originalUrl: String?, width: Double, height: Double) = url?.let {
        StreamMediaDomain(MediaTypes.IMAGE, imageMessageDomain = ImageMessageDomain(imageDimen(width, height), it, originalUrl))
    }

    private fun gifMedia(providerId: String?, width: Double, height: Double): StreamMediaDomain {
        val dimen = imageDimen(width, height)
        return StreamMediaDomain(MediaTypes.GIF, gifMessageDomain = GifMessageDomain(providerId, dimen.imageHeight, dimen.imageWidth))
    }

    /**
     * Media fills the cell's width (screen less the avatar column) and keeps its aspect ratio;
     * unknown sizes get a 16:9 box.
     */
    private fun imageDimen(width: Double, height: Double): ImageDimen {
        // Example: if the screen is 1080 px and dpToPixels(72f) returns 216, the cell is 864 px
        // wide; a 1200x600 image then gets height 432.
        val cellWidth = generalUtilsV2.getScreenWidth() - generalUtilsV2.dpToPixels(72f)
        // Either size at zero or below gives 9/16: 864 * 0.5625 = 486 px tall.
        val ratio = if (width > 0 && height > 0) height / width else 9.0 / 16.0
        return ImageDimen(cellWidth, (cellWidth * ratio).toInt())
    }

    private fun mapVideo(dto: MessageDTOV2): VideoDomain? =
        dto.entities?.media?.firstOrNull { it.type == MediaTypeDTO.VIDEO }?.let { video: MediaEntity ->
            val ratio = if (video.width > 0 && video.height > 0) (video.width / video.height).toFloat() else 16f / 9f
            VideoDomain(
                stableId = dto.id,
                videoId = video.id,
                videoUrl = video.url ?: video.original ?: "",
                thumbnailUrl = video.thumb ?: "",
                duration = video.duration,
                aspectRatio = ratio,
                aspectRatioForConstraint = "H,${video.width.toInt().coerceAtLeast(16)}:${video.height.toInt().coerceAtLeast(9)}",
                symbol = dto.symbols?.firstOrNull()?.symbol,
                shareLink = messageUtilsV2.buildMessageUrl(dto.user?.username, dto.id),
                messageId = dto.id.toString(),
                aspectRatioForAnalytics = "${video.width.toInt()}x${video.height.toInt()}",
            )
        }

    private suspend fun mapMetaData(
        dto: MessageDTOV2,
        message: Message,
        messageDomainFF: MessageDomainFF,
        announcementDomain: AnnouncementDomain? = null,
        pinMessageDomain: PinMessageDomain? = null,
    ): MessageMetaDataDomain {
        // The filtered symbols feed both structurableSymbol and symbolDomains, so a prediction's
        // symbol is looked up among the filtered ones only.
        val symbolDomains = symbolUtilsV2.filterSymbols(dto.symbols)
        // Missing likes or reshare counts become 0, which hides those counts and selects the
        // plural labels.
        val likes = dto.likes?.total ?: 0
        val reshares = dto.reshares?.resharedCount ?: 0
        val discussable = dto.entities?.discussable
        return MessageMetaDataDomain(
            messageId = dto.id,
            optimisticMessageMetaDataDomain = dto.optimisticMessageId?.let { OptimisticMessageMetaDataDomain(it, dto.optimisticChartImage) },
            userId = dto.user?.id,
            userName = dto.user?.username,
            pinMessageDomain = pinMessageDomain,
            structurableSymbol = dto.structurable?.let { s -> symbolDomains?.firstOrNull { it.symbol == s.symbol } },
            isChartAttached = dto.entities?.chart != null,
            tagged = dto.mentionedUsers?.joinToString(","),
            symbols = symbolUtilsV2.joinSymbols(dto.symbols),
            isLinkPresent = !dto.links.isNullOrEmpty(),
            topics = messageUtilsV2.joinHashtags(dto.body ?: "", ","),
            likes = likes,
            reshares = reshares,
            replies = dto.conversation?.replies ?: 0,
            messageType = when {
                // A reshare wins over a reply: a resharing reply is reported as "reshare", and a
                // message with no conversation or with parent true is "original".
                dto.resharesMessage != null -> "reshare"
                dto.conversation?.parent == false -> "reply"
                else -> "original"
            },
            timestamp = dto.createdAt ?: messageUtilsV2.getCurrentTimestamp(),
            characters = dto.body?.length ?: 0,
            hasMentions = !dto.mentionedUsers.isNullOrEmpty(),
            symbolDomains = symbolDomains,
            listOfLinkMetaDataDomain = dto.links.orEmpty().map { LinkMetaDataDomain(it.url, it.shortenedUrl, it.shortenedExpandedUrl, it.source?.website) },
            announcementDomain = announcementDomain,
            message = message,
            messageMultiPriceDomain = dto.body?.takeIf { messageDomainFF.isMultiPricePillsEnabled && (dto.prices?.size ?: 0) > 1 }
                ?.let { priceUtil.buildMultipriceDetailDomain(dto, SpannableString(it)) },
            likeLabel = if (likes == 1) R.string.message_like_count_one else R.string.message_like_count_many,
            shareLabel = if (reshares == 1) R.string.message_share_count_one else R.string.message_share_count_many,
            isShowLike = likes > 0,
            isShowShare = reshares > 0,
            mutedByYou = dto.isMutedBySelf ?: false,
            blockedByAuthor = dto.isBlockedByAuthor ?: false,
            blockedByYou = dto.isBlockedBySelf ?: false,
            deleted = dto.isDeleted ?: false,
            isMultipleMediaEnabled = messageDomainFF.isMultipleMediaEnabled,
            disucssableMetaDataDomain = discussable?.let {
                // With no discussion id the message id is used as text, while discussionMessageId
                // stays null.
                DiscussableMetaDataDomain(
                    discussionId = dto.discussionId ?: dto.id.toString(),
                    discussionMessageId = dto.discussionId,
                    commentCount = (discussable.earningsSummaryV2?.discussion ?: discussable.earningsSummaryV1?.discussion)?.commentCount,
                    pollID = it.poll?.id,
                    discussionType = when (it.type) {
                        // Both summary versions map to one domain type; any other entity type
                        // becomes NONE.
                        DiscussableEntityType.POLL -> DiscussableDomainType.POLL
                        DiscussableEntityType.EARNINGS_SUMMARY_V1, DiscussableEntityType.EARNINGS_SUMMARY_V2 -> DiscussableDomainType.EARNINGS_SUMMARY
                        else -> DiscussableDomainType.NONE
                    },
                )
            },
            isFollowButtonOnAnchoredMessageEnabled = messageDomainFF.isFollowButtonOnAnchoredMessageEnabled,
            isUserAlreadyFollowing = dto.user?.isFollowing ?: false,
        )
    }

    private fun mapEarningsSummary(dto: MessageDTOV2, message: Message): EarningsSummaryStreamDomain? {
        // Returns null when there is no discussable entity, or when neither summary version has a
        // discussion.
        val discussable = dto.entities?.discussable ?: return null
        val v2 = discussable.earningsSummaryV2
        // Each part falls back to v1 on its own, so a v2 summary with no compact section uses v1's
        // compact section.
        val compact = v2?.compact ?: discussable.earningsSummaryV1?.compact
        val expanded = v2?.expanded ?: discussable.earningsSummaryV1?.expanded
        val discussion = v2?.discussion ?: discussable.earningsSummaryV1?.discussion ?: return null
        return EarningsSummaryStreamDomain(
            compact = CompactSummaryDomain(bearish = compact?.bearish.joinBodies(), bullish = compact?.bullish.joinBodies()),
            expanded = ExpandedSummaryDomain(
                summary = expanded?.summary?.body ?: compact?.summary?.body ?: "",
                bearish = expanded?.bearish.joinBodies(),
                bullish = expanded?.bullish.joinBodies(),
            ),
            commentCount = priceUtil.formatCount(discussion.commentCount ?: 0) ?: "0",
            titleResId = R.string.ai_summary,
            link = messageUtilsV2.buildMessageUrl(dto.user?.username, dto.id),
            message = message,
            reportDomain = v2?.report?.let { report ->
                report.reportUrl?.let { url ->
                    EarningsSummaryReportDomain(
                        type = report.type ?: "",
                        url = url,
                        isIndia = dto.symbols?.firstOrNull()?.let { generalUtilsV2.isNseSymbol(it.symbol) } ?: false,
                    )
                }
            },
        )
    }

    /**
     * A null or empty list gives an empty string; bodies are joined one per line.
     */
    private fun List<EarningsSummaryBody>?.joinBodies(): String = orEmpty().joinToString("\n") { it.body }
}
