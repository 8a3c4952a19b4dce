/*
 * Event-specific property keys used next to the shared CommonAnalyticsConstants keys; value is the
 * key sent, and each note lists typical values.
 */
package org.pelnenex.android.activity.earningscall.analytics

enum class EarningsCallAnalyticsProperties(val value: String) {
    EVENT_STATUS("event_status"),       // pre_chat/live/post_chat
    EVENT_TYPE("event_type"),           // earnings_call/yt_live/company_call / none
    TITLE("title"),                     // event title
    SPONSOR("sponsor"),                 // sponsor name
    MUTE("mute")                        // true/false
}
