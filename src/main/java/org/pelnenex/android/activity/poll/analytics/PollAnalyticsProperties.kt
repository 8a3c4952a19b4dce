/*
 * Property key names shared by poll analytics events, read through propertyName when the event
 * maps are built.
 */
package org.pelnenex.android.activity.poll.analytics

enum class PollAnalyticsProperties(val propertyName:String) {
    POLL_ID("poll_id"),
    AUTHOR("author"),
    SELECTION("selection"),
    SYMBOL("symbol"),
    QUESTION("question"),
    TIME_REMAINING("time_remaining"),
    HAS_POLL("has_poll"),
    HAS_VOTED("has_voted")
    ;
}
