/*
 * The event_status strings; ctaToStatus returns these, and trackJoinLiveEvent sends one directly.
 */
package org.pelnenex.android.activity.earningscall.analytics

enum class EarningsCallEventStatus(val value: String) {
    PRE_CHAT("pre_chat"),
    LIVE("live"),
    POST_CHAT("post_chat")
}
