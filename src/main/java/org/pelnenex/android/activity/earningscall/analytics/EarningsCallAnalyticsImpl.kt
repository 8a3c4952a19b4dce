/*
 * Turns each user action on the earnings-call screens into one AnalyticsEvent and hands it to the
 * injected AnalyticsManager. Every track method takes the same path. It picks an event name from
 * EarningsCallAnalyticsEvent, builds a string-to-string property map from the shared
 * CommonAnalyticsConstants and EarningsCallAnalyticsProperties keys plus a few inline keys such as
 * earnings_period, tags the event "Navigation" or "Action", and calls trackEvent once. The
 * companion helpers ctaToStatus and eventTypeToValue turn model enums into reported strings for
 * most methods. The class holds no state besides the manager, so nothing here depends on call
 * order.
 */
package org.pelnenex.android.activity.earningscall.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.EarningsCallPlayerTab
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.PLAYER_LEAVE_CONTEXT
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

/**
 * The DI graph supplies the AnalyticsManager through the injected constructor, and that manager is
 * the only place events leave this class.
 */
class EarningsCallAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : EarningsCallAnalytics {

    override suspend fun trackPlayerTabClick(
        tab: EarningsCallPlayerTab,
        symbol: String,
        period: String,
        cta: EarningsCallCTA
    ) {
        // This is one of the two events tagged Navigation; all others here use Action. The
        // event_status value comes from ctaToStatus, so a cta other than the three earnings tab
        // CTAs still sends the key, but with an empty string.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.EARNINGS_PLAYER_TAB_CLICKED.value,
            mapOf(
                CommonAnalyticsConstants.TAB.value to tab.value,
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                "earnings_period" to period,
                EarningsCallAnalyticsProperties.EVENT_STATUS.value to ctaToStatus(cta)
            ), "Navigation"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackSendChatMessage(
        symbol: String,
        cta: EarningsCallCTA,
        characterCount: Int,
        eventType: EarningsCallEventType,
        title: String
    ) {
        // The character count is turned into text so every value in the map is a String, like the
        // other property maps. For example, a count of 42 is sent as "42".
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.SEND_EVENT_CHAT_MESSAGE.value,
            mapOf(
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                EarningsCallAnalyticsProperties.EVENT_STATUS.value to ctaToStatus(cta),
                EarningsCallAnalyticsProperties.EVENT_TYPE.value to eventTypeToValue(eventType),
                "character_count" to characterCount.toString(),
                EarningsCallAnalyticsProperties.TITLE.value to title
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackExpandCollapsePlayer(
        expand: Boolean,
        symbol: String,
        eventType: EarningsCallEventType
    ) {
        // The context is "expand" when expand is true and "collapse" otherwise; no third value can
        // be sent.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.EXPAND_COLLAPSE_PLAYER.value,
            mapOf(
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                CommonAnalyticsConstants.CONTEXT.value to if (expand) COMMON_CONTEXT_EXPAND else COMMON_CONTEXT_COLLAPSE,
                EarningsCallAnalyticsProperties.EVENT_TYPE.value to eventTypeToValue(eventType)
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackShareReportSlides(
        location: EarningsCallLocationProperties,
        symbol: String,
        reportType: EarningsCallReportType,
        period: String
    ) {
        // The keys and values are the same as in trackReportsSlideButton, so only the event name
        // tells a share apart from a button click.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.SHARE_REPORT_SLIDES.value,
            mapOf(
                CommonAnalyticsConstants.LOCATION.value to location.value,
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                CommonAnalyticsConstants.TYPE.value to reportType.value,
                "earnings_period" to period
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackBullBearReaction(
        symbol: String,
        cta: EarningsCallCTA,
        eventType: EarningsCallEventType,
        title: String
    ) {
        // The properties are those of trackSendChatMessage without character_count.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.CLICK_BULL_BEAR_REACTION.value,
            mapOf(
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                EarningsCallAnalyticsProperties.EVENT_STATUS.value to ctaToStatus(cta),
                EarningsCallAnalyticsProperties.EVENT_TYPE.value to eventTypeToValue(eventType),
                EarningsCallAnalyticsProperties.TITLE.value to title
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackViewFullResults(
        symbol: String,
        period: String
    ) {
        // Only symbol and earnings_period are sent, the same payload that
        // trackCopyLinkToEarningsResults uses under a different name.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.VIEW_EARNINGS_FULL_RESULTS.value,
            mapOf(
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                "earnings_period" to period
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackViewHideDetails(
        view: Boolean,
        symbol: String,
        period: String
    ) {
        // The context is "view" when view is true, else "hide". trackShowHideTimestamps sends the
        // same "hide" constant, so the event name is what separates the two.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.CLICK_VIEW_HIDE_DETAILS.value,
            mapOf(
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                CommonAnalyticsConstants.CONTEXT.value to if (view) COMMON_CONTEXT_VIEW else COMMON_CONTEXT_HIDE,
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackViewMoreData(
        symbol: String,
        period: String,
        cta: EarningsCallCTA
    ) {
        // The event_status value is derived as in trackPlayerTabClick. For example,
        // LIVE_SYMB_EARN_TAB sends "live" and any non-tab CTA sends an empty string.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.CLICK_VIEW_MORE_DATA.value,
            mapOf(
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                "earnings_period" to period,
                EarningsCallAnalyticsProperties.EVENT_STATUS.value to ctaToStatus(cta),
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackCopyLinkToEvent(
        symbol: String,
        cta: EarningsCallCTA,
        location: EarningsCallLocationProperties,
        eventType: EarningsCallEventType,
        title: String
    ) {
        // This is the only copy-link event that carries location, event status, event type and
        // title. trackCopyLinkToEarningsResults sends just symbol and period.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.COPY_LINK_TO_EVENT.value,
            mapOf(
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                EarningsCallAnalyticsProperties.EVENT_STATUS.value to ctaToStatus(cta),
                CommonAnalyticsConstants.LOCATION.value to location.value,
                EarningsCallAnalyticsProperties.EVENT_TYPE.value to eventTypeToValue(eventType),
                EarningsCallAnalyticsProperties.TITLE.value to title
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackLeaveEvent(
        location: PLAYER_LEAVE_CONTEXT,
        symbol: String,
        eventType: EarningsCallEventType,
        title: String
    ) {
        // The when is used as a value, so it must cover every PLAYER_LEAVE_CONTEXT case and needs
        // no else. Adding a case there stops this from compiling until a branch is added. An
        // expanded player reports "leave" and a collapsed one reports "X".
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.CLICK_LEAVE_EVENT.value,
            mapOf(
                "location" to when (location) {
                    PLAYER_LEAVE_CONTEXT.expanded -> COMMON_CONTEXT_LEAVE
                    PLAYER_LEAVE_CONTEXT.collapsed -> COMMON_CONTEXT_X
                },
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                EarningsCallAnalyticsProperties.EVENT_TYPE.value to eventTypeToValue(eventType),
                EarningsCallAnalyticsProperties.TITLE.value to title
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackCopyLinkToEarningsResults(
        symbol: String,
        period: String
    ) {
        // The payload is the same as in trackViewFullResults.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.COPY_LINK_TO_EARNINGS_RESULTS.value,
            mapOf(
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                "earnings_period" to period
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackJoinLiveEvent(
        location: EarningsCallLocationProperties,
        unit: EarningsCallClickLiveEventUnit?,
        symbol: String,
        eventType: EarningsCallEventType,
        eventStatus: EarningsCallEventStatus,
        sponsor: String?,
        title: String
    ) {
        // The map is built step by step so the two nullable inputs can be left out. A null unit or
        // sponsor omits its key entirely instead of sending an empty value. For example, with both
        // null the event carries five keys, and with both set it carries seven.
        val map = mutableMapOf<String, String>()
        map[CommonAnalyticsConstants.LOCATION.value] = location.value
        unit?.let {
            map[CommonAnalyticsConstants.UNIT.value] = it.value
        }
        map[CommonAnalyticsConstants.SYMBOL.value] = symbol
        map[EarningsCallAnalyticsProperties.EVENT_TYPE.value] = eventTypeToValue(eventType)
        // The status is taken straight from the caller's EarningsCallEventStatus rather than
        // derived through ctaToStatus, so it is never empty here.
        map[EarningsCallAnalyticsProperties.EVENT_STATUS.value] = eventStatus.value
        sponsor?.let {
            map[EarningsCallAnalyticsProperties.SPONSOR.value] = it
        }
        map[EarningsCallAnalyticsProperties.TITLE.value] = title
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.CLICK_JOIN_LIVE_EVENT.value,
            map, "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackViewUserProfile(
        symbol: String,
        eventType: EarningsCallEventType
    ) {
        // Tagged Navigation, like trackPlayerTabClick.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.CLICK_VIEW_USER_PROFILE.value,
            mapOf(
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                EarningsCallAnalyticsProperties.EVENT_TYPE.value to eventTypeToValue(eventType)
            ), "Navigation"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackShowHideTimestamps(
        show: Boolean,
        symbol: String,
        eventType: EarningsCallEventType
    ) {
        // The context is "show" when show is true and "hide" otherwise.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.CLICK_SHOW_HIDE_TIMESTAMPS.value,
            mapOf(
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                EarningsCallAnalyticsProperties.EVENT_TYPE.value to eventTypeToValue(eventType),
                CommonAnalyticsConstants.CONTEXT.value to if (show) COMMON_CONTEXT_SHOW else COMMON_CONTEXT_HIDE,
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackReportsSlideButton(
        location: EarningsCallLocationProperties,
        symbol: String,
        reportType: EarningsCallReportType,
        period: String
    ) {
        // Mirrors trackShareReportSlides with a different event name.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.CLICK_REPORTS_SLIDE_BUTTON.value,
            mapOf(
                CommonAnalyticsConstants.LOCATION.value to location.value,
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                CommonAnalyticsConstants.TYPE.value to reportType.value,
                "earnings_period" to period
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackAudioMute(
        muted: Boolean,
        symbol: String,
        eventType: EarningsCallEventType,
        callState: EarningsCallState,
        title: String
    ) {
        // Mute is sent as the text "true" or "false". Here event_status comes from
        // callState.value, not ctaToStatus, so its strings are whatever EarningsCallState defines.
        val analyticsEvent = AnalyticsEvent(
            EarningsCallAnalyticsEvent.AUDIO_MUTE_EVENT.value,
            mapOf(
                EarningsCallAnalyticsProperties.MUTE.value to if (muted) "true" else "false",
                CommonAnalyticsConstants.SYMBOL.value to symbol,
                EarningsCallAnalyticsProperties.EVENT_TYPE.value to eventTypeToValue(eventType),
                EarningsCallAnalyticsProperties.EVENT_STATUS.value to callState.value,
                EarningsCallAnalyticsProperties.TITLE.value to title,
            ), "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    companion object {
        /**
         * Only the three earnings tab CTAs map to a status; every other EarningsCallCTA falls to
         * else and yields an empty string, which callers still put in their maps. For example,
         * UP_SYMB_EARN_TAB gives "pre_chat" and RES_SYMB_EARN_TAB gives "post_chat".
         */
        fun ctaToStatus(cta: EarningsCallCTA): String {
            return when (cta) {
                EarningsCallCTA.UP_SYMB_EARN_TAB -> EarningsCallEventStatus.PRE_CHAT.value
                EarningsCallCTA.LIVE_SYMB_EARN_TAB -> EarningsCallEventStatus.LIVE.value
                EarningsCallCTA.RES_SYMB_EARN_TAB -> EarningsCallEventStatus.POST_CHAT.value
                else -> ""
            }
        }

        /**
         * This when has no else, so a new EarningsCallEventType entry breaks compilation until it
         * is mapped here. VIDEO_STREAM is reported as "yt_live", and the other types keep matching
         * names.
         */
        fun eventTypeToValue(type: EarningsCallEventType) = when (type) {
            EarningsCallEventType.EARNINGS_CALL -> EarningsCallAnalyticsEventType.EARNINGS_CALL.value
            EarningsCallEventType.VIDEO_STREAM -> EarningsCallAnalyticsEventType.YOU_TUBE_LIVE.value
            EarningsCallEventType.COMPANY_CALL -> EarningsCallAnalyticsEventType.COMPANY_CALL.value
            EarningsCallEventType.NONE -> EarningsCallAnalyticsEventType.NONE.value
        }
    }
}
