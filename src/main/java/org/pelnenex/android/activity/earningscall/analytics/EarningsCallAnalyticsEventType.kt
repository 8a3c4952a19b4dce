/*
 * Event type strings that eventTypeToValue maps each EarningsCallEventType onto.
 */
package org.pelnenex.android.activity.earningscall.analytics

enum class EarningsCallAnalyticsEventType(val value: String) {
    EARNINGS_CALL("earnings_call"),
    /**
     * Receives EarningsCallEventType.VIDEO_STREAM.
     */
    YOU_TUBE_LIVE("yt_live"),
    COMPANY_CALL("company_call"),
    NONE("none")
}
