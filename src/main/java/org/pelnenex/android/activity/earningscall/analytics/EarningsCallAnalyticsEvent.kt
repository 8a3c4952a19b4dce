/*
 * Names every analytics event the earnings-call tracker sends. EarningsCallAnalyticsImpl passes an
 * entry's value, not its enum name, to AnalyticsManager as the event name, and each entry backs
 * one of its track methods. Renaming a constant is therefore harmless, but editing a string
 * changes the reported event.
 */
package org.pelnenex.android.activity.earningscall.analytics

enum class EarningsCallAnalyticsEvent(val value: String) {
    CLICK_BULL_BEAR_REACTION("click_bull_bear_reaction"),
    CLICK_LEAVE_EVENT("click_leave_event"),
    COPY_LINK_TO_EVENT("copy_link_to_event"),
    COPY_LINK_TO_EARNINGS_RESULTS("copy_link_to_earnings_results"),
    /**
     * The string sent says expand_collapse_event_player, so it does not match the constant name
     * word for word.
     */
    EXPAND_COLLAPSE_PLAYER("expand_collapse_event_player"),
    CLICK_VIEW_MORE_DATA("click_view_more_data"),
    CLICK_VIEW_HIDE_DETAILS("click_view_hide_details"),
    SEND_EVENT_CHAT_MESSAGE("send_event_chat_message"),
    CLICK_SHOW_HIDE_TIMESTAMPS("click_show_hide_timestamps"),
    CLICK_VIEW_USER_PROFILE("click_to_view_user_profile"),
    EARNINGS_PLAYER_TAB_CLICKED("click_earnings_player_tab"),
    CLICK_JOIN_LIVE_EVENT("click_join_live_event"),
    CLICK_REPORTS_SLIDE_BUTTON("click_report_slide_button"),
    SHARE_REPORT_SLIDES("share_report_slides"),
    VIEW_EARNINGS_FULL_RESULTS("view_earnings_full_results"),
    AUDIO_MUTE_EVENT("mute_unmute_live_event")
}
