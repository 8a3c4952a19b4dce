/*
 * Turns earnings-call and video-stream payloads from the network, the socket and cached timelines
 * into the domain models the screens display. The explore carousel is built by mapEventStreams,
 * refreshed by mapCache and applyConnectionCounts, and changed one event at a time by
 * applySocketUpdate. The player screen gets one EarningsCallInitializationDomain from
 * mapInitialization, buildCta or mapSocketUpdate, and each of these shares the same report,
 * reaction, CTA and stream URL helpers. Chat lists are seeded by filterByEventType and then grown
 * by appendChatMessage, which keeps the newest entry at index 0 and trims the list. Region
 * filtering depends on the experience that localeManagerUtils reports, and the current user's id,
 * blocked users and muted users come from STApplication.
 */
package org.pelnenex.android.activity.earningscall.domain

import javax.inject.Inject
import android.net.UrlQuerySanitizer
import android.text.Spannable
import android.text.SpannableStringBuilder

import com.google.gson.Gson

import timber.log.Timber

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallSponsorshipContext
import org.pelnenex.android.activity.earningscall.model.EarningsCallAnnouncement
import org.pelnenex.android.activity.earningscall.model.EarningsCallAnnouncementDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatMessage
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatMessageDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatSocketItem
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreamDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreams
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomainPrice
import org.pelnenex.android.activity.earningscall.model.EarningsCallMessageType
import org.pelnenex.android.activity.earningscall.model.EarningsCallReactionType
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportStyle
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.supportedEventTypes
import org.pelnenex.android.activity.earningscall.model.EarningsReport
import org.pelnenex.android.activity.earningscall.model.SymbolEventStream
import org.pelnenex.android.activity.earningscall.model.reactions.EarningsCallReactionDomain
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketReactionEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketSponsorship
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketSponsorshipDTO
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketSponsorshipDomain
import org.pelnenex.android.activity.earningscall.model.sponsorship.BannerSponsor
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallBannerSponsorDomain
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallHeaderSponsorDomain
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorship
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorshipAction
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorshipActionDomain
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorshipDomain
import org.pelnenex.android.activity.earningscall.model.sponsorship.HeaderSponsor
import org.pelnenex.android.activity.earningscall.model.videoevents.VideoEventStreams
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.util.CustomTypefaceSpan
import org.pelnenex.android.activity.util.STFonts

/**
 * Keeps no mutable state of its own, so every result depends only on the arguments, the injected
 * utilities, the current experience and the current user at the time of the call.
 */
class EarningsCallDomainMapperImpl @Inject constructor(
    private val dateUtilsV2: DateUtilsV2,
    private val generalUtils: GeneralUtilsV2,
    private val symbolUtilsV2: SymbolUtilsV2,
    private val localeManagerUtils: LocaleManagerUtils,
) : EarningsCallDomainMapper {

    companion object {
        /**
         * Embed template for video streams, where buildStreamUrl swaps the eleven-character token
         * in the src for the video id taken from the stream URL.
         */
        private const val YOUTUBE_EMBED =
            "<iframe width=\"100%\" height=\"100%\" style=\"border-radius:4px; overflow:hidden\" " +
                    "src=\"https://www.youtube.com/embed/XXXXXXXXXXX?autoplay=1&fs=0\" " +
                    "title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; " +
                    "encrypted-media; gyroscope; picture-in-picture; web-share\" " +
                    "referrerpolicy=\"strict-origin-when-cross-origin\"></iframe>"
        private const val TAG = "EarningsCallDomainMapperImpl"
        /**
         * Once a chat list grows past MAX_CHAT_COUNT, MAX_CHAT_COUNTER_INTERVAL of its oldest
         * entries are dropped in one step.
         */
        private const val MAX_CHAT_COUNT = 300
        private const val MAX_CHAT_COUNTER_INTERVAL = 100
        /**
         * Corner radius in dp for chat avatars, converted to pixels in mapChatMessage.
         */
        private const val ST_AVATAR_RADIUS = 12f
        /**
         * Durations in milliseconds, used with the unit counts below to split a remaining time
         * into days, hours, minutes and seconds.
         */
        private const val DAY = 86400000L
        private const val HOUR = 3600000L
        private const val MINUTE = 60000L
        private const val SECOND = 1000L
        private const val HOURS_ON_24H_FORMAT = 24L
        private const val MINUTES_FOR_HOUR = 60L
        private const val SECONDS_FOR_MINUTE = 60L
    }

    /**
     * Builds a minimal init model from the video stream whose key is activeId, and returns null
     * when no stream is stored under that key. Symbol text, report values and price use the
     * placeholder, and the report is marked GONE and disabled, so only the logo, title, URL,
     * counts, state, times, reactions and fiscal label are real.
     */
    override fun mapInitialization(videoStreams: VideoEventStreams): EarningsCallInitializationDomain? {
        val activeId = videoStreams.activeId
        val video = videoStreams.eventStreams?.get(activeId) ?: return null
        val url = video.eventStream.url
        val stock = video.stock
        // A missing event type is treated as a video stream, and this choice also decides how
        // buildStreamUrl shapes the URL.
        val eventType = video.eventType ?: EarningsCallEventType.VIDEO_STREAM

        return EarningsCallInitializationDomain(
            symbol = SymbolDomain(
                placeholder,
                placeholder,
                null,
                null,
                stock.logoUrl,
                null
            ),
            activeStreamId = activeId ?: placeholder,
            streamUrl = buildStreamUrl(url, eventType),
            title = video.title.orEmpty(),
            eventType = eventType,
            report = EarningsCallReportDomain(
                fiscalQuarter = placeholder,
                symbol = placeholder,
                epsEstimate = placeholder,
                epsActual = placeholder,
                epsSurprise = placeholder,
                epsSurpriseColor = R.color.earnings_surprise_neutral,
                revenueEstimate = placeholder,
                revenueActual = placeholder,
                revenueSurprise = placeholder,
                revenueSurpriseColor = R.color.earnings_surprise_neutral,
                earningsDate = placeholder,
                reportStyle = EarningsCallReportStyle.GONE,
                transcriptUrl = null,
                reportUrl = null,
                reportThumbUrl = null,
                slidesUrl = placeholder,
                slidesThumbUrl = video.eventStream.slidesThumbUrl,
                reportType = placeholder,
                isDisabled = true,
                epsResult = placeholder,
                revenueResult = placeholder
            ),
            connectionCounts = mapConnectionCounts(video.eventStream.connectionCount),
            callState = video.state,
            cta = resolveCta(eventType, EarningsCallCTA.NONE, video.state),
            streamTimeStartingLabel = formatUtc(video.eventStream.streamStartAt),
            streamStartTimeEpochMillis = video.eventStream.streamStartAt?.let { dateUtilsV2.toEpochMillis(it) } ?: 0L,
            reactions = mapReaction(video.eventStream.bullishRatio?.toFloat()),
            fiscalQuarter = video.earningsReport?.fiscalDisplay ?: placeholder,
            priceLabel = null,
            sponsorship = null,
            chatToolTip = null,
            avatarUrl = null
        )
    }

    /**
     * Recomputes timeSince on each cached entry in place, skips entries that have no start time,
     * and returns a new list that holds the same entry objects.
     */
    override fun mapCache(cache: List<EarningsCallEventStreamDomain>): List<EarningsCallEventStreamDomain> {
        cache.forEach {
            it.startTimeUTC?.let { startTimeUTC ->
                it.timeSince = remainingTimeUntil(startTimeUTC)
            }
        }
        return cache.toList()
    }

    /**
     * Drops every entry whose symbol equals the given symbol and keeps the others in their order.
     */
    override fun filterBySymbol(
        symbol: String,
        cache: List<EarningsCallEventStreamDomain>
    ): List<EarningsCallEventStreamDomain> {
        return cache.filterNot { it.symbol == symbol }.toList()
    }

    /**
     * Keeps only earnings calls that are in PRE_CHAT or LIVE and whose region matches the
     * experience, then maps each one to a carousel entry.
     */
    override fun mapEventStreams(eventStreams: EarningsCallEventStreams): List<EarningsCallEventStreamDomain> {
        return eventStreams.streams
            .filter { it.eventType == EarningsCallEventType.EARNINGS_CALL }
            .filter { it.state == EarningsCallState.PRE_CHAT || it.state == EarningsCallState.LIVE }
            .filter { eventStream ->
                if (eventStream.stock.region == SymbolRegion.IN && localeManagerUtils.getExperience() == Experience.India) {
                    true
                } else eventStream.stock.region != SymbolRegion.IN && localeManagerUtils.getExperience() != Experience.India
            }
            .map { eventStream ->
                val eventType = eventStream.eventType ?: EarningsCallEventType.EARNINGS_CALL
                EarningsCallEventStreamDomain(
                    corpLogo = eventStream.stock.logoUrl,
                    symbol = eventStream.stock.symbol,
                    symbolDisplay = symbolUtilsV2.getSymbolSlug(eventStream.stock.symbol).orEmpty(),
                    timeStamp = formatStreamStart(eventStream.eventStream.streamStartAt),
                    startTimeUTC = eventStream.eventStream.streamStartAt,
                    listeners = mapConnectionCounts(eventStream.eventStream.connectionCount),
                    callState = eventStream.state,
                    eventType = eventType,
                    symbolLaunch = "${eventStream.stock.symbol}/explore_carousel",
                    timeSince = remainingTimeUntil(eventStream.eventStream.streamStartAt),
                    userAvatar = STApplication.getCurrentUser()?.avatarUrlSsl,
                    callId = eventStream.id
                )
            }.toList()
    }

    /**
     * Removes chat messages written by userId, while announcements and sponsorships are always
     * kept.
     */
    override fun filterOwnMessages(
        existingMessages: List<EarningsCallChatDomain>,
        userId: Int
    ): List<EarningsCallChatDomain> {
        return existingMessages.filterNot {
            when (it) {
                is EarningsCallChatDomain.Message -> it.message.userId == userId
                is EarningsCallChatDomain.Announcement -> false
                is EarningsCallChatDomain.Sponsorship -> false
            }
        }.toList()
    }

    /**
     * Maps a socket event update into a full init model with report, CTA and reactions. It returns
     * null when the update has no event type, has a type outside supportedEventTypes, or is a
     * video stream while YouTube streams are turned off.
     */
    override suspend fun mapSocketUpdate(
        eventUpdate: EarningsCallSocketEventUpdate,
        youTubeStreamsEnabled: Boolean
    ): EarningsCallInitializationDomain? {
        val eventType = eventUpdate.data.eventType ?: return null
        if (eventType !in supportedEventTypes) return null
        if (!youTubeStreamsEnabled && eventType == EarningsCallEventType.VIDEO_STREAM) return null
        val data = eventUpdate.data
        return EarningsCallInitializationDomain(
            symbol = SymbolDomain(
                data.stock.symbol,
                symbolUtilsV2.buildSymbolLabel(data.stock.symbol, data.stock.symbolDisplay.orEmpty()).orEmpty(),
                data.stock.symbolMic,
                null,
                data.stock.logoUrl,
                data.stock.deeplink
            ),
            activeStreamId = data.id,
            streamUrl = buildStreamUrl(data.stream.url, eventType),
            title = data.title.orEmpty(),
            eventType = eventType,
            report = data.report?.let { report ->
                val style = reportStyleFor(report)
                val transcriptUrl = data.stream.transcriptUrl
                val reportUrl = data.stream.reportUrl
                val slidesUrl = data.stream.slidesUrl
                EarningsCallReportDomain(
                    fiscalQuarter = report.fiscalDisplay ?: placeholder,
                    symbol = data.stock.symbol,
                    epsEstimate = formatAmount(data.stock.symbol, report.epsEstimate),
                    epsActual = formatAmount(data.stock.symbol, report.epsActual),
                    epsSurprise = formatSurprise(report.epsSurprise),
                    epsSurpriseColor = surpriseColor(report.epsSurprise),
                    revenueEstimate = formatAmount(data.stock.symbol, report.revenueEstimate),
                    revenueActual = formatAmount(data.stock.symbol, report.revenueActual),
                    revenueSurprise = formatSurprise(report.revenueSurprise),
                    revenueSurpriseColor = surpriseColor(report.revenueSurprise),
                    earningsDate = formatCallDate(report.callDate),
                    reportStyle = style,
                    transcriptUrl = transcriptUrl,
                    reportUrl = reportUrl,
                    reportThumbUrl = data.stream.reportThumbUrl,
                    slidesUrl = slidesUrl,
                    slidesThumbUrl = data.stream.slidesThumbUrl,
                    reportType = normalizeReportType(data.stream.reportType),
                    isDisabled = hasNoReportContent(style, reportUrl, slidesUrl),
                    epsResult = capitalizeResult(data.report?.epsResult),
                    revenueResult = capitalizeResult(data.report?.revenueResult)
                )
            } ?: EarningsCallReportDomain(
                fiscalQuarter = placeholder,
                symbol = placeholder,
                epsEstimate = placeholder,
                epsActual = placeholder,
                epsSurprise = placeholder,
                epsSurpriseColor = R.color.earnings_surprise_neutral,
                revenueEstimate = placeholder,
                revenueActual = placeholder,
                revenueSurprise = placeholder,
                revenueSurpriseColor = R.color.earnings_surprise_neutral,
                earningsDate = placeholder,
                reportStyle = EarningsCallReportStyle.GONE,
                transcriptUrl = data.stream.transcriptUrl,
                reportUrl = data.stream.reportUrl,
                reportThumbUrl = data.stream.reportThumbUrl,
                slidesUrl = data.stream.slidesUrl,
                slidesThumbUrl = data.stream.slidesThumbUrl,
                reportType = normalizeReportType(data.stream.reportType),
                isDisabled = true,
                epsResult = placeholder,
                revenueResult = placeholder
            ),
            connectionCounts = mapConnectionCounts(data.stream.connectionCount),
            callState = data.state ?: EarningsCallState.NONE,
            cta = resolveCta(eventType, data.stock.cta ?: EarningsCallCTA.NONE, data.state ?: EarningsCallState.NONE),
            streamTimeStartingLabel = formatUtc(data.stream.streamStartAt),
            streamStartTimeEpochMillis = data.stream.streamStartAt?.let { dateUtilsV2.toEpochMillis(it) } ?: 0L,
            reactions = mapReaction(data.stream.bullishRatio),
            fiscalQuarter = eventUpdate.data.report?.fiscalDisplay ?: placeholder,
            priceLabel = null,
            sponsorship = null,
            chatToolTip = null,
            avatarUrl = STApplication.getCurrentUser()?.avatarUrlSsl
        )
    }

    /**
     * Turns each stream's raw socket count into a formatted count with a singular or plural label.
     * Number.toInt truncates, so 12.9 becomes 12.
     */
    override fun mapConnections(connectionsData: Map<String, Number>): Map<String, EarningsCallMappedSocketConnectionCounts> {
        return connectionsData.mapValues { (_, value) ->
            mapConnectionCounts(value.toInt())
        }
    }

    /**
     * Sets the new listener counts on the cached entries whose callId matches a key, and ignores
     * keys with no match.
     */
    override fun applyConnectionCounts(
        cache: List<EarningsCallEventStreamDomain>,
        connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>
    ): List<EarningsCallEventStreamDomain> {
        // toList makes a new list but holds the same entry objects, so setting listeners also
        // changes the entries in the caller's cache.
        val list = cache.toList()
        connectionCounts.forEach { (streamId, socketData) ->
            list.find { it.callId == streamId }?.listeners = socketData
        }
        return list
    }

    /**
     * Announcements whose status is LIVE get the live icon color, and every other status gets the
     * standard announcement color.
     */
    private fun mapAnnouncement(announcement: EarningsCallAnnouncement): EarningsCallAnnouncementDomain {
        return EarningsCallAnnouncementDomain(
            body = announcement.body,
            color = when (announcement.status) {
                EarningsCallState.LIVE -> R.color.earnings_call_live_icon
                else -> R.color.earnings_call_announcement_icon
            }
        )
    }

    /**
     * Turns a socket reaction into meter values and flags. When the bullish ratio is missing, it
     * returns the neutral event, which is marked bullish and not the user's own.
     */
    override fun mapReactionEvent(reaction: EarningsCallSocketReaction): EarningsCallMappedSocketReactionEvent? {
        return reaction.bullishRatio?.let {
            EarningsCallMappedSocketReactionEvent(
                reaction = mapReaction(bullishRatio = it.toFloat()),
                isBullish = reaction.reactionType == EarningsCallReactionType.BULLISH,
                isMe = STApplication.getCurrentUser().id == reaction.userId
            )
        } ?: neutralReactionEvent()
    }

    /**
     * Builds the chat line and the offsets the view needs to style the user name and to tell the
     * user's own messages apart.
     */
    private fun mapChatMessage(message: EarningsCallChatMessage): EarningsCallChatMessageDomain {
        // The trailing space separates the time from the login. With the time "5m " and the login
        // "alice", createdAtLength is 3 and userEnd is 8.
        val timeAgo = "${dateUtilsV2.formatShortDate(message.createdAt)} "
        return EarningsCallChatMessageDomain(
            body = buildChatText(message, timeAgo),
            createdAtLength = timeAgo.length,
            userEnd = timeAgo.length + message.userLogin.length,
            avatarURL = message.userAvatar,
            userName = message.userLogin,
            userId = message.userId.toInt(),
            avatarCornerRadius = generalUtils.dpToPixels(ST_AVATAR_RADIUS).toFloat(),
            isMe = message.userId.toInt() == STApplication.getCurrentUser().id
        )
    }

    /**
     * Maps a sponsorship to its banner and header parts. A banner is kept only when its body is
     * non-null, a header is kept whenever it is present, and each part gets an action parsed from
     * its button URL.
     */
    private fun mapSponsorship(sponsorship: EarningsCallSponsorship?): EarningsCallSponsorshipDomain? {
        return sponsorship?.let {
            EarningsCallSponsorshipDomain(
                bannerSponsorDomain = sponsorship.bannerSponsor
                    ?.takeIf { bannerSponsor -> bannerSponsor.body != null }
                    ?.let { bannerSponsor ->
                        EarningsCallBannerSponsorDomain(
                            bannerSponsor = BannerSponsor(
                                avatarUrl = bannerSponsor.avatarUrl,
                                body = bannerSponsor.body.orEmpty(),
                                buttonUrl = bannerSponsor.buttonUrl.orEmpty(),
                                buttonText = bannerSponsor.buttonText.orEmpty(),
                                name = bannerSponsor.name.orEmpty(),
                                title = bannerSponsor.title.orEmpty()
                            ),
                            sponsorshipAction = buildSponsorshipAction(
                                actionUrl = bannerSponsor.buttonUrl,
                                name = bannerSponsor.name,
                                context = EarningsCallSponsorshipContext.BANNER
                            )
                        )
                    },
                headerSponsorDomain = sponsorship.headerSponsor?.let { headerSponsor ->
                    EarningsCallHeaderSponsorDomain(
                        headerSponsor = HeaderSponsor(
                            name = headerSponsor.name.orEmpty(),
                            logoUrl = headerSponsor.logoUrl.orEmpty(),
                            buttonUrl = headerSponsor.buttonUrl.orEmpty()
                        ),
                        sponsorshipAction = buildSponsorshipAction(
                            actionUrl = headerSponsor.buttonUrl,
                            name = headerSponsor.name,
                            context = EarningsCallSponsorshipContext.LOGO
                        )
                    )
                }
            )
        }
    }

    /**
     * Builds the init model for a symbol's event stream, including the report, the price label and
     * the sponsorship. It returns null when there is no stream or the stream has no event type,
     * and a null CTA is treated as NONE.
     */
    override suspend fun buildCta(
        earningsCallCTA: EarningsCallCTA?,
        symbolEventStream: SymbolEventStream?,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?,
        symbolName: String?
    ): EarningsCallInitializationDomain? {
        symbolEventStream ?: return null
        val eventType = symbolEventStream.eventType ?: return null
        val cta = (earningsCallCTA ?: EarningsCallCTA.NONE)
        // The report is shaped as in mapSocketUpdate, but amounts use symbolName to choose the
        // currency prefix, and a null symbolName gives a "$" prefix.
        val report = symbolEventStream.earningsReport?.let {
            val style = reportStyleFor(it)
            val reportUrl = symbolEventStream.eventStream.reportUrl
            val slidesUrl = symbolEventStream.eventStream.slidesUrl
            EarningsCallReportDomain(
                fiscalQuarter = it.fiscalDisplay ?: placeholder,
                symbol = symbolName,
                epsEstimate = formatAmount(symbolName, it.epsEstimate),
                epsActual = formatAmount(symbolName, it.epsActual),
                epsSurprise = formatSurprise(it.epsSurprise),
                epsSurpriseColor = surpriseColor(it.epsSurprise),
                revenueEstimate = formatAmount(symbolName, it.revenueEstimate),
                revenueActual = formatAmount(symbolName, it.revenueActual),
                revenueSurprise = formatSurprise(it.revenueSurprise),
                revenueSurpriseColor = surpriseColor(it.revenueSurprise),
                earningsDate = formatCallDate(it.callDate),
                reportStyle = style,
                transcriptUrl = symbolEventStream.eventStream.transcriptUrl,
                reportUrl = reportUrl,
                reportThumbUrl = symbolEventStream.eventStream.reportThumbUrl,
                slidesUrl = slidesUrl,
                slidesThumbUrl = symbolEventStream.eventStream.slidesThumbUrl,
                reportType = normalizeReportType(symbolEventStream.eventStream.reportType),
                isDisabled = hasNoReportContent(style, reportUrl, slidesUrl),
                epsResult = capitalizeResult(it.epsResult),
                revenueResult = capitalizeResult(it.revenueResult)
            )
        } ?: EarningsCallReportDomain(
            fiscalQuarter = placeholder,
            symbol = placeholder,
            epsEstimate = placeholder,
            epsActual = placeholder,
            epsSurprise = placeholder,
            epsSurpriseColor = R.color.earnings_surprise_neutral,
            revenueEstimate = placeholder,
            revenueActual = placeholder,
            revenueSurprise = placeholder,
            revenueSurpriseColor = R.color.earnings_surprise_neutral,
            earningsDate = placeholder,
            reportStyle = EarningsCallReportStyle.GONE,
            transcriptUrl = symbolEventStream.eventStream.transcriptUrl,
            reportUrl = symbolEventStream.eventStream.reportUrl,
            reportThumbUrl = symbolEventStream.eventStream.reportThumbUrl,
            slidesUrl = symbolEventStream.eventStream.slidesUrl,
            slidesThumbUrl = symbolEventStream.eventStream.slidesThumbUrl,
            reportType = normalizeReportType(symbolEventStream.eventStream.reportType),
            isDisabled = true,
            epsResult = placeholder,
            revenueResult = placeholder
        )

        return EarningsCallInitializationDomain(
            symbol = SymbolDomain(
                symbolEventStream.stock.symbol,
                symbolUtilsV2.buildSymbolLabel(
                    symbol = symbolEventStream.stock.symbol,
                    displaySymbol = symbolEventStream.stock.symbolDisplay.orEmpty()
                ).orEmpty(),
                symbolEventStream.stock.symbolMic,
                null,
                symbolEventStream.stock.logoUrl,
                symbolEventStream.stock.deeplink
            ),
            activeStreamId = symbolEventStream.id,
            streamUrl = buildStreamUrl(symbolEventStream.eventStream.url, eventType),
            title = symbolEventStream.title.orEmpty(),
            eventType = eventType,
            report = report,
            connectionCounts = mapConnectionCounts(symbolEventStream.eventStream.connectionCount),
            callState = symbolEventStream.state,
            cta = resolveCta(eventType, cta, symbolEventStream.state),
            streamTimeStartingLabel = formatUtc(symbolEventStream.eventStream.streamStartAt),
            streamStartTimeEpochMillis = symbolEventStream.eventStream.streamStartAt?.let { dateUtilsV2.toEpochMillis(it) } ?: 0L,
            reactions = mapReaction(symbolEventStream.eventStream.bullishRatio?.toFloat()),
            fiscalQuarter = symbolEventStream.earningsReport?.fiscalDisplay ?: placeholder,
            priceLabel = mapPrice2(symbolQuoteV2PriceDTO),
            sponsorship = if (eventType.supportsSponsorship()) mapSponsorship(symbolEventStream.sponsor) else null,
            chatToolTip = bannerSponsorName(symbolEventStream.sponsor),
            avatarUrl = STApplication.getCurrentUser()?.avatarUrlSsl
        )
    }

    /**
     * Builds the price text, the percent-change text and the color for a quote.
     */
    override fun mapPrice(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO): EarningsCallInitializationDomainPrice {
        // A quote without a symbol gets the placeholder price, an empty change label and the
        // neutral color.
        val symbol = symbolQuoteV2PriceDTO.symbol ?: return EarningsCallInitializationDomainPrice(
            textLabel = placeholder,
            label = "",
            labelColor = R.color.eggplant
        )
        // A missing combined block makes price and percent change fall back to 0.0, while the
        // color is ranked from a null change.
        val data = symbolQuoteV2PriceDTO.combined
        return EarningsCallInitializationDomainPrice(
            textLabel = symbolUtilsV2.buildSymbolPriceLabel(symbol = symbol, price = data?.price ?: 0.0) ?: placeholder,
            label = symbolUtilsV2.formatSymbolChange(symbolName = symbol, percentChange = data?.percentChange ?: 0.0) ?: "",
            labelColor = symbolUtilsV2.rankPricePercentChange(data?.change)
        )
    }

    /**
     * Inserts, replaces or removes one carousel entry from a socket update, matched by symbol. It
     * returns null when the update is not an earnings call or when its region does not fit the
     * experience.
     */
    override fun applySocketUpdate(
        cache: List<EarningsCallEventStreamDomain>,
        eventUpdate: EarningsCallSocketEventUpdate
    ): List<EarningsCallEventStreamDomain>? {
        if (eventUpdate.data.eventType != EarningsCallEventType.EARNINGS_CALL) return null
        // India shows only IN-region streams and US shows only US-region streams, while other
        // experiences get no region check here.
        if (localeManagerUtils.getExperience() == Experience.India && eventUpdate.data.stock.region != SymbolRegion.IN) return null
        if (localeManagerUtils.getExperience() == Experience.US && eventUpdate.data.stock.region != SymbolRegion.US) return null
        // Changes are made on a mutable copy of the list, so the caller's list keeps its size and
        // order.
        val list = cache.toMutableList()
        val cacheItem = EarningsCallEventStreamDomain(
            corpLogo = eventUpdate.data.stock.logoUrl,
            symbol = eventUpdate.data.stock.symbol,
            symbolDisplay = symbolUtilsV2.getSymbolSlug(eventUpdate.data.stock.symbol).orEmpty(),
            timeStamp = formatStreamStart(eventUpdate.data.stream.streamStartAt),
            startTimeUTC = eventUpdate.data.stream.streamStartAt,
            listeners = mapConnectionCounts(eventUpdate.data.stream.connectionCount),
            callState = eventUpdate.data.state ?: EarningsCallState.NONE,
            eventType = (eventUpdate.data.eventType ?: EarningsCallEventType.EARNINGS_CALL),
            symbolLaunch = "explore_carousel",
            timeSince = remainingTimeUntil(eventUpdate.data.stream.streamStartAt),
            userAvatar = STApplication.getCurrentUser()?.avatarUrlSsl,
            callId = eventUpdate.data.id
        )
        // An existing entry in PRE_CHAT or LIVE is replaced at the same position, and one in any
        // other state is removed from the carousel.
        list.find { it.symbol == cacheItem.symbol }?.let { item ->
            when (cacheItem.callState) {
                EarningsCallState.PRE_CHAT, EarningsCallState.LIVE -> {
                    val index = list.indexOf(item)
                    if (index != -1) {
                        list[index] = cacheItem
                    }
                    Unit
                }

                EarningsCallState.NONE, EarningsCallState.POST_CHAT, EarningsCallState.ENDED -> list.remove(item)
            }
        } ?: when (cacheItem.callState) {
            EarningsCallState.PRE_CHAT, EarningsCallState.LIVE -> list.add(cacheItem)
            EarningsCallState.NONE, EarningsCallState.POST_CHAT, EarningsCallState.ENDED -> Unit
        }
        return list
    }

    /**
     * Turns a bullish ratio between 0 and 1 into percentages, a meter value and a CTA. Null gives
     * the neutral reaction.
     */
    fun mapReaction(bullishRatio: Float?): EarningsCallReactionDomain {
        return bullishRatio?.let {
            // For a ratio of 0.62, bull is 62 and bear is 38, giving "62.0%" and "38.0%", a meter
            // of 62, a bullish CTA and the bull icon.
            val bull = it * 100f
            val bear = 100f - bull
            val bullPercent = formatPercent(bull)
            val bearPercent = formatPercent(bear)

            EarningsCallReactionDomain(
                bullish = bullPercent,
                bearish = bearPercent,
                meterValue = bull.toInt(),
                ctaText = if (bull >= 50f) bullPercent else bearPercent,
                ctaTextQualifier = if (bull >= 50f) R.string.bullish else R.string.bearish,
                thumbDrawable = bullishIcon(it)
            )
        } ?: neutralReaction()
    }

    /**
     * Puts a new socket chat item at index 0, so the list runs from newest to oldest. It returns
     * null when the message comes from a blocked or muted user and the list is then left
     * untouched.
     */
    override fun appendChatMessage(
        existingMessages: MutableList<EarningsCallChatDomain>,
        newMessage: EarningsCallChatSocketItem,
        eventType: EarningsCallEventType
    ): MutableList<EarningsCallChatDomain>? {
        when (newMessage) {
            is EarningsCallChatSocketItem.Message -> {
                // The block and mute lists are read from the current user each time, so changes
                // take effect with the next message.
                if (newMessage.message.userId.toInt() in STApplication.getCurrentUser().blockedUsers + STApplication.getCurrentUser().mutedUsers) {
                    return null
                }
                existingMessages.add(0, EarningsCallChatDomain.Message(mapChatMessage(message = newMessage.message)))
            }

            is EarningsCallChatSocketItem.Announcement -> {
                existingMessages.add(0, EarningsCallChatDomain.Announcement(mapAnnouncement(announcement = newMessage.announcement)))
            }

            is EarningsCallChatSocketItem.Sponsorship -> {
                // A sponsorship is added only for event types that support it and only when its
                // body is non-empty, and otherwise the list is returned unchanged.
                if (eventType.supportsSponsorship()) {
                    newMessage.sponsorship.body?.takeIf { it.isNotEmpty() }?.let {
                        existingMessages.add(0, EarningsCallChatDomain.Sponsorship(mapSocketSponsorship(newMessage.sponsorship)))
                    }
                }
            }
        }
        // Trimming removes the 100 entries at the end, which are the oldest. A list of 301 keeps
        // its first 201 entries, and a list of 300 is left alone.
        if (existingMessages.size > MAX_CHAT_COUNT) {
            existingMessages.subList(existingMessages.size - MAX_CHAT_COUNTER_INTERVAL, existingMessages.size).clear()
        }
        return existingMessages
    }


    /**
     * Splits a remaining duration into countdown labels. A label is null when that unit should be
     * hidden, and isLive is true once the time is up.
     */
    override fun toRemainingTime(remainingTimeMillis: Long): EarningsCallRemainingTime {
        // Anything under two seconds counts as zero, so the countdown switches to live instead of
        // showing 1s.
        val milliSeconds = if (remainingTimeMillis < 2000) {
            0L
        } else {
            remainingTimeMillis
        }
        val days = milliSeconds / DAY
        val hours = (milliSeconds / HOUR) % HOURS_ON_24H_FORMAT
        val minutes = (milliSeconds / MINUTE) % MINUTES_FOR_HOUR
        val seconds = (milliSeconds / SECOND) % SECONDS_FOR_MINUTE
        val isLive = milliSeconds <= 0
        // The days label appears only when at least one full day remains.
        val daysLabel = if (milliSeconds > 0 && days > 0) String.format("%d", days) else null
        var hoursLabel: String? = null
        var minutesLabel: String? = null
        var secondsLabel: String? = null
        // Under one minute only seconds are shown, for example 45000 gives "45". Under one hour
        // minutes are shown, plus seconds when they are non-zero, for example 125000 gives 2 and
        // 5. Under one day hours are shown, plus minutes when they are non-zero, for example
        // 3900000 gives 1 and 5. From one day up, hours are shown only when non-zero, for example
        // 90061000 gives 1 day and 1 hour.
        if (milliSeconds > 0) {
            minutesLabel = if (days == 0L && hours == 0L && minutes == 0L) {
                secondsLabel = String.format("%d", seconds)
                null
            } else if (days == 0L && hours == 0L) {
                if (seconds > 0) {
                    secondsLabel = String.format("%d", seconds)
                }
                String.format("%d", minutes)
            } else if (days == 0L) {
                hoursLabel = String.format("%d", hours)
                if (minutes > 0) String.format("%d", minutes) else null
            } else {
                if (hours > 0) {
                    hoursLabel = String.format("%d", hours)
                }
                null
            }
        }

        return EarningsCallRemainingTime(
            daysLabel = daysLabel,
            daysLabelStrId = R.string.d,
            hoursLabel = hoursLabel,
            hoursLabelStrId = R.string.h,
            minutesLabel = minutesLabel,
            minutesLabelStrId = R.string.m,
            secondsLabel = secondsLabel,
            secondsLabelStrId = R.string.s,
            isLive = isLive
        )
    }

    /**
     * Rebuilds the chat list from raw timeline maps, keeping their order. Items with an unknown
     * type are skipped, and any item that fails to deserialize is logged and skipped without
     * stopping the loop.
     */
    override fun filterByEventType(
        timeline: List<Map<String, Any?>>,
        eventType: EarningsCallEventType
    ): List<EarningsCallChatDomain> {
        val result = mutableListOf<EarningsCallChatDomain>()
        // Each map is turned into a JSON tree and read back into the typed model, so Gson's field
        // mapping on those models decides which keys are read.
        val gson = Gson()

        timeline.forEach { item ->
            val itemType = item["type"] as String?
            val userId = (item["user_id"] as String?)?.toInt() ?: -1

            when {
                itemType == EarningsCallMessageType.MESSAGE.type -> {
                    // return@forEach only skips this item, so messages from blocked or muted users
                    // are left out of the result.
                    if (userId in STApplication.getCurrentUser().blockedUsers + STApplication.getCurrentUser().mutedUsers) return@forEach
                    try {
                        val json = gson.toJsonTree(item)
                        val message = gson.fromJson(json, EarningsCallChatMessage::class.java)
                        result.add(
                            EarningsCallChatDomain.Message(
                                message = mapChatMessage(message = message)
                            )
                        )
                    } catch (e: Exception) {
                        logError(e, "deserialize chat message")
                    }
                }

                itemType == EarningsCallMessageType.ANNOUNCEMENT.type -> {
                    try {
                        val json = gson.toJsonTree(item)
                        val announcement = gson.fromJson(json, EarningsCallAnnouncement::class.java)
                        result.add(
                            EarningsCallChatDomain.Announcement(
                                announcement = mapAnnouncement(announcement = announcement)
                            )
                        )
                    } catch (e: Exception) {
                        logError(e, "deserialize announcement")
                    }
                }

                itemType == EarningsCallMessageType.SPONSORSHIP.type -> {
                    // Sponsorship items are skipped for company calls, in the same way as
                    // appendChatMessage.
                    if (eventType.supportsSponsorship()) {
                        try {
                            val json = gson.toJsonTree(item)
                            val sponsorship = gson.fromJson(json, EarningsCallSocketSponsorshipDTO::class.java)
                            result.add(
                                EarningsCallChatDomain.Sponsorship(sponsorship = mapSocketSponsorship(sponsorship = sponsorship))
                            )
                        } catch (e: Exception) {
                            logError(e, "deserialize sponsorship")
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Prefers the banner sponsor's name and falls back to the header sponsor's name, returning
     * null when neither is set.
     */
    private fun bannerSponsorName(sponsorship: EarningsCallSponsorship?): String? {
        return sponsorship?.bannerSponsor?.name ?: headerSponsorName(sponsorship)
    }

    private fun headerSponsorName(sponsorship: EarningsCallSponsorship?): String? {
        return sponsorship?.headerSponsor?.name
    }

    /**
     * Maps a chat sponsorship and replaces null text fields with empty strings, and its action
     * carries the chat-message context for analytics.
     */
    private fun mapSocketSponsorship(sponsorship: EarningsCallSocketSponsorshipDTO): EarningsCallSocketSponsorshipDomain {
        return EarningsCallSocketSponsorshipDomain(
            sponsorship = EarningsCallSocketSponsorship(
                createdAt = sponsorship.createdAt,
                avatarUrl = sponsorship.avatarUrl,
                body = sponsorship.body.orEmpty(),
                buttonUrl = sponsorship.buttonUrl.orEmpty(),
                buttonText = sponsorship.buttonText.orEmpty(),
                name = sponsorship.name.orEmpty(),
                title = sponsorship.title.orEmpty()
            ),
            sponsorshipAction = buildSponsorshipAction(
                actionUrl = sponsorship.buttonUrl,
                name = sponsorship.name,
                context = EarningsCallSponsorshipContext.CHAT_MESAGE
            )
        )
    }

    /**
     * Video streams and company calls get a CTA worked out from the call state, mapping PRE_CHAT,
     * LIVE and POST_CHAT to their tab CTAs and NONE or ENDED to NONE. Every other type keeps the
     * CTA it was given.
     */
    private fun resolveCta(
        eventType: EarningsCallEventType,
        ctaState: EarningsCallCTA,
        state: EarningsCallState
    ): EarningsCallCTA {
        return when (eventType) {
            EarningsCallEventType.VIDEO_STREAM, EarningsCallEventType.COMPANY_CALL -> when (state) {
                EarningsCallState.NONE -> EarningsCallCTA.NONE
                EarningsCallState.PRE_CHAT -> EarningsCallCTA.UP_SYMB_EARN_TAB
                EarningsCallState.LIVE -> EarningsCallCTA.LIVE_SYMB_EARN_TAB
                EarningsCallState.POST_CHAT -> EarningsCallCTA.RES_SYMB_EARN_TAB
                EarningsCallState.ENDED -> EarningsCallCTA.NONE
            }

            else -> ctaState
        }
    }

    /**
     * Reads the st-action and st-value query parameters from a sponsor button URL. A null URL
     * gives null.
     */
    private fun buildSponsorshipAction(
        actionUrl: String?,
        name: String?,
        context: EarningsCallSponsorshipContext
    ): EarningsCallSponsorshipActionDomain? {
        return actionUrl?.let {
            val urlQuerySanitizer = UrlQuerySanitizer()
            // Unregistered parameters must be allowed, or the sanitizer would drop the custom st-
            // keys.
            urlQuerySanitizer.allowUnregisteredParamaters = true
            urlQuerySanitizer.parseUrl(it)
            try {
                val action = urlQuerySanitizer.getValue("st-action")
                val value = urlQuerySanitizer.getValue("st-value")
                // When both parameters are present, only add-to-watchlist gives an action,
                // carrying st-value. Any other action name gives null.
                if (action != null && value != null) {
                    if (action == "add-to-watchlist") {
                        EarningsCallSponsorshipActionDomain(
                            action = EarningsCallSponsorshipAction.ADD_TO_WATCHLIST,
                            actionValue = value,
                            name = name.orEmpty(),
                            context = context
                        )
                    } else null
                } else {
                    // When either parameter is missing, the button opens the whole URL.
                    EarningsCallSponsorshipActionDomain(
                        action = EarningsCallSponsorshipAction.URL,
                        actionValue = it,
                        name = name.orEmpty(),
                        context = context
                    )
                }
            } catch (e: Exception) {
                logError(e, "parseSponsorshipAction")
                null
            }
        }
    }


    /**
     * A count of exactly 1 gets the singular label, and every other count, 0 included, gets the
     * plural label.
     */
    private fun mapConnectionCounts(connectionCountData: Int): EarningsCallMappedSocketConnectionCounts {
        return EarningsCallMappedSocketConnectionCounts(
            count = generalUtils.formatNumber(connectionCountData.toDouble()),
            resource = if (connectionCountData == 1) {
                R.string.viewer_joined
            } else {
                R.string.viewers_joined
            }
        )
    }

    /**
     * Logs the message and the throwable's message under the class tag, and writes "no message"
     * when there is no throwable message.
     */
    private fun logError(tr: Throwable? = null, message: String?) {
        Timber.tag(TAG)
            .i("${message.orEmpty()} ${tr?.message ?: "no message"}")
    }

    /**
     * Builds the text "time login body" and sets the semibold font only on the login, from the end
     * of the time prefix to the end of the login.
     */
    private fun buildChatText(message: EarningsCallChatMessage, timeAgo: String): SpannableStringBuilder {
        val finalText = SpannableStringBuilder("$timeAgo${message.userLogin} ${message.body}")
        finalText.setSpan(
            CustomTypefaceSpan(STFonts.SOURCESANSPRO_SEMIBOLD.getTypeface()),
            timeAgo.length,
            timeAgo.length + message.userLogin.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return finalText
    }

    /**
     * For video streams, puts the video id into the embed template. Other event types return the
     * URL unchanged, and a null URL gives null.
     */
    private fun buildStreamUrl(
        url: String?,
        eventType: EarningsCallEventType
    ): String? {
        return url?.let { streamUrl ->
            when (eventType) {
                EarningsCallEventType.VIDEO_STREAM -> {
                    val urlQuerySanitizer = UrlQuerySanitizer()
                    urlQuerySanitizer.allowUnregisteredParamaters = true
                    urlQuerySanitizer.parseUrl(streamUrl)
                    try {
                        // The id is taken from the v query parameter, and when that is absent the
                        // last path segment of the URL is used instead.
                        val videoId = urlQuerySanitizer.getValue("v")
                        videoId?.let { YOUTUBE_EMBED.replace("XXXXXXXXXXX", videoId) } ?: YOUTUBE_EMBED.replace("XXXXXXXXXXX", streamUrl.split("/").last())
                    } catch (e: Exception) {
                        logError(e, "deserialize chat message")
                        // If parsing throws, the last path segment is used as the id as well.
                        YOUTUBE_EMBED.replace("XXXXXXXXXXX", streamUrl.split("/").last())
                    }
                }

                else -> streamUrl
            }
        }
    }

    /**
     * GONE when all six figures are empty, ABBREVIATED when only estimates are present because
     * every actual and surprise is empty, and FULL as soon as any actual or surprise has a value.
     */
    private fun reportStyleFor(report: EarningsReport): EarningsCallReportStyle {
        return when {
            (report.epsEstimate.isNullOrEmpty() && report.epsActual.isNullOrEmpty()
                    && report.epsSurprise.isNullOrEmpty()
                    && report.revenueEstimate.isNullOrEmpty()
                    && report.revenueActual.isNullOrEmpty()
                    && report.revenueSurprise.isNullOrEmpty()) -> EarningsCallReportStyle.GONE

            (report.epsActual.isNullOrEmpty() && report.epsSurprise.isNullOrEmpty()
                    && report.revenueActual.isNullOrEmpty()
                    && report.revenueSurprise.isNullOrEmpty()) -> EarningsCallReportStyle.ABBREVIATED

            else -> EarningsCallReportStyle.FULL
        }
    }

    /**
     * True only when there is no report layout and no report or slides URL to open.
     */
    fun hasNoReportContent(
        reportStyle: EarningsCallReportStyle,
        reportUrl: String?,
        slidesUrl: String?
    ): Boolean {
        return reportStyle == EarningsCallReportStyle.GONE
                && reportUrl.isNullOrEmpty()
                && slidesUrl.isNullOrEmpty()
    }

    /**
     * A type of "other", in any letter case, becomes null so it is not shown.
     */
    private fun normalizeReportType(reportType: String?): String? {
        return reportType?.takeIf { it.lowercase() != "other" }
    }

    private fun EarningsCallEventType.supportsSponsorship(): Boolean = this != EarningsCallEventType.COMPANY_CALL

    /**
     * Used when no ratio is known: the meter sits at the midpoint with a 50% bullish CTA and zero
     * counts.
     */
    private fun neutralReaction(): EarningsCallReactionDomain {
        return EarningsCallReactionDomain(
            meterValue = 50,
            thumbDrawable = R.drawable.bull_emoji,
            bullish = "0",
            bearish = "0",
            ctaText = "50%",
            ctaTextQualifier = R.string.bullish
        )
    }

    private fun neutralReactionEvent(): EarningsCallMappedSocketReactionEvent {
        return EarningsCallMappedSocketReactionEvent(
            reaction = neutralReaction(),
            isBullish = true,
            isMe = false
        )
    }

    /**
     * Text shown for any value that is missing or cannot be parsed.
     */
    private val placeholder: String = "--"

    /**
     * Converts the start time with toEpochMillis and treats that value as the remaining time. A
     * value of zero or less gives null, and anything under a minute is raised to one minute, so
     * 30000 is shown as 1m.
     */
    private fun remainingTimeUntil(startTimeUTC: String?): EarningsCallRemainingTime? {
        return startTimeUTC?.let {
            val distance = dateUtilsV2.toEpochMillis(it)
            if (distance > 0) {
                toRemainingTime(remainingTimeMillis = if (distance < MINUTE) MINUTE else distance)
            } else null
        }
    }

    /**
     * A positive surprise is green and a negative one is pink, while zero, null or text that
     * cannot be parsed gets the neutral color.
     */
    private fun surpriseColor(amount: String?): Int = amount?.toDoubleOrNull()?.let {
        when {
            it > 0 -> R.color.maison_green
            it < 0 -> R.color.persian_pink
            else -> R.color.eggplant
        }
    } ?: R.color.eggplant

    /**
     * Puts the currency prefix after a leading minus sign: "-1.23" becomes "-$1.23" and "4.5"
     * becomes "$4.5". Null gives the placeholder.
     */
    private fun formatAmount(symbolCurrency: String?, amount: String?): String {
        return amount?.let {
            val prefix = currencyPrefix(symbolCurrency = symbolCurrency)
            if (it.startsWith("-")) {
                "-$prefix${it.removePrefix("-")}"
            } else {
                "$prefix$it"
            }
        } ?: placeholder
    }

    /**
     * Parses the value and adds a plus sign when it is positive: "2.5" gives "+2.5%", "-1" gives
     * "-1.0%" and "0" gives "0.0%". Null or text that cannot be parsed gives the placeholder.
     */
    private fun formatSurprise(amount: String?): String {
        return try {
            amount?.toDouble()?.let {
                if (it > 0) "+${it}%" else "${it}%"
            } ?: placeholder
        } catch (e: Exception) {
            logError(tr = e, message = "formatSurprise")
            placeholder
        }
    }

    /**
     * Any non-null date gives the fixed text TBD, and null gives the placeholder.
     */
    private fun formatCallDate(date: String?): String = date?.let { "TBD" } ?: placeholder

    /**
     * One decimal place followed by a percent sign, so 62 gives "62.0%".
     */
    private fun formatPercent(amount: Float) = String.format("%.1f%%", amount)

    private fun formatStreamStart(input: String?): String = input?.let { dateUtilsV2.formatTimeOnly(it) } ?: placeholder

    /**
     * Formats the start time for display through dateUtilsV2 with fixed flags, and gives the
     * placeholder when the time is null.
     */
    private fun formatUtc(
        utc: String?,
        concatenateTime: Boolean = false
    ): String {
        return utc?.let { dateUtilsV2.formatDisplayDate(it, false, true, true) } ?: placeholder
    }

    /**
     * A null symbol gets "$". Otherwise "$" is used only outside the India experience and for
     * symbols that are not crypto, and every other case gets no prefix.
     */
    private fun currencyPrefix(symbolCurrency: String?): String {
        return symbolCurrency?.let { symbol ->
            if (localeManagerUtils.getExperience() != Experience.India && !symbolUtilsV2.isCryptoSymbol(symbol = symbol)) {
                "$"
            } else {
                ""
            }
        } ?: "$"
    }

    /**
     * Lowercases the text and then capitalizes the first letter, so "BEAT" gives "Beat". Null
     * gives the placeholder.
     */
    private fun capitalizeResult(result: String?): String {
        return result?.lowercase()?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase() else it.toString()
        } ?: placeholder
    }

    /**
     * The bull icon is shown only when the ratio is strictly above 0.5.
     */
    private fun bullishIcon(bullishPercent: Float): Int {
        return if (bullishPercent > 0.5) R.drawable.bull_emoji else R.drawable.bear_emoji
    }

    /**
     * Maps the quote to a price label when one is given, and returns null when there is none.
     */
    private fun mapPrice2(dto: SymbolQuoteV2PriceDTO?): EarningsCallInitializationDomainPrice? {
        return dto?.let { priceDTO -> mapPrice(symbolQuoteV2PriceDTO = priceDTO) }
    }
}
