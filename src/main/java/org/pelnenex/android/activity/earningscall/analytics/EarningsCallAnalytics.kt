package org.pelnenex.android.activity.earningscall.analytics

import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.EarningsCallPlayerTab
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.PLAYER_LEAVE_CONTEXT

/**
 * Earnings-call analytics contract. Every method is suspend, so it must be called from a coroutine
 * or another suspend function. In the implementation, each call records exactly one event. String
 * arguments such as symbol, period and title are sent as given, without trimming or checks. Where
 * a cta is taken, the event status is derived from it, and CTAs outside the three symbol earnings
 * tabs report a blank status. trackJoinLiveEvent is the only method with nullable arguments: a
 * null unit or sponsor drops that property instead of sending an empty one. trackAudioMute takes
 * its status from callState, not from a CTA.
 */
interface EarningsCallAnalytics {

    /* Call this function when user clicks on an earnings player tab */
    suspend fun trackPlayerTabClick(
        tab: EarningsCallPlayerTab, symbol: String, period: String, cta: EarningsCallCTA
    )

    /* Call this function when user sends an event chat message */
    suspend fun trackSendChatMessage(
        symbol: String,
        cta: EarningsCallCTA,
        characterCount: Int,
        eventType: EarningsCallEventType,
        title: String
    )

    /* Call this function when user clicks on expand or collapse player transition button */
    suspend fun trackExpandCollapsePlayer(
        expand: Boolean, symbol: String, eventType: EarningsCallEventType
    )

    /* Call this function when user shares report slides */
    suspend fun trackShareReportSlides(
        location: EarningsCallLocationProperties,
        symbol: String,
        reportType: EarningsCallReportType,
        period: String
    )

    /* Call this function when user selects a Bull or Bear reaction */
    suspend fun trackBullBearReaction(
        symbol: String, cta: EarningsCallCTA, eventType: EarningsCallEventType, title: String
    )

    /* Call this function when user views the full earnings results */
    suspend fun trackViewFullResults(
        symbol: String, period: String
    )

    /* Call this function when user clicks to view or hide details */
    suspend fun trackViewHideDetails(view: Boolean, symbol: String, period: String)

    /* Call this function when user clicks on view more data CTA */
    suspend fun trackViewMoreData(
        symbol: String, period: String, cta: EarningsCallCTA
    )

    /* Call this function when user clicks on share options to copy link to a
    specific Earnings Call event */
    suspend fun trackCopyLinkToEvent(
        symbol: String,
        cta: EarningsCallCTA,
        location: EarningsCallLocationProperties,
        eventType: EarningsCallEventType,
        title: String
    )

    /* Call this function when user clicks on leave-event CTA (expanded) or x (collapsed) */
    suspend fun trackLeaveEvent(
        location: PLAYER_LEAVE_CONTEXT,
        symbol: String,
        eventType: EarningsCallEventType,
        title: String
    )

    /* Call this function when user clicks on share options to copy link to
     earnings results */
    suspend fun trackCopyLinkToEarningsResults(
        symbol: String, period: String
    )

    /* Call this function when user clicks on join-live-event CTA */
    suspend fun trackJoinLiveEvent(
        location: EarningsCallLocationProperties,
        unit: EarningsCallClickLiveEventUnit?,
        symbol: String,
        eventType: EarningsCallEventType,
        eventStatus: EarningsCallEventStatus,
        sponsor: String?,
        title: String
    )

    /* Call this function when user clicks on view user profile CTA */
    suspend fun trackViewUserProfile(
        symbol: String, eventType: EarningsCallEventType
    )

    /* Call this function when user clicks on show or hide timestamps */
    suspend fun trackShowHideTimestamps(
        show: Boolean, symbol: String, eventType: EarningsCallEventType
    )

    /* Call this function when user clicks on the report slides button */
    suspend fun trackReportsSlideButton(
        location: EarningsCallLocationProperties,
        symbol: String,
        reportType: EarningsCallReportType,
        period: String
    )

    /* Call this function when user mutes or unmutes the event audio */
    suspend fun trackAudioMute(
        muted: Boolean,
        symbol: String,
        eventType: EarningsCallEventType,
        callState: EarningsCallState,
        title: String
    )
}
