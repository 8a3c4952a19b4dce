/*
 * Holds what one stream message needs for display. Display time, the author profile (which may be
 * null), the body with its action parameters, sentiment and metadata are always supplied. Likes,
 * reshares, media, predictions, brokerage, polls, summary and video are optional and default to
 * null.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryStreamDomain
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.video.model.VideoDomain

/**
 * As a data class, equality and copy cover every field, so reassigning either var field changes
 * how an existing instance compares.
 */
data class StreamMessageDataDomain(

    val displayTime: String,
    val userProfile: StreamUserProfileDomain?,

    var messageLikeDomain: MessageLikeDomain? = null,
    val messageReShareDomain: MessageReShareDomain? = null,
    val streamDisplayMessageData: StreamMessageWithActionParam,
    val messageSentiment: MessageSentiment,
    val streamMedia: StreamMediaDomain? = null,
    val streamMediaDomainList: List<StreamMediaDomain>? = null,
    val pricePredictionDomain: PricePredictionDomain? = null,
    val brokerageDomain: BrokerageDomain? = null,
    val reShareMessageDomain: ReShareMessageDomain? = null,
    val messageMetaDataDomain: MessageMetaDataDomain,
    var threadedMetaDataDomain: ThreadedMetaDataDomain? = null,
    val pollDomain: PollDomain? = null,
    val aiSummaryDomain: EarningsSummaryStreamDomain? = null,
    val videoDomain: VideoDomain? = null
)
