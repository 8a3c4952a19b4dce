/*
 * Maps each message-action property to the key string stored in analytics events. The strings mix
 * title case and lowercase, so the keys must be used exactly as written.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class StreamMessageActionAnalyticsProperty(val propertyName: String) {
    USERNAME("Username"),
    CHART_ATTACHED("Chart Attached"),
    TAGGED("Tagged"),
    SYMBOLS("Symbols"),
    LINK("Link"),
    TOPICS("Topics"),
    LIKES("Likes"),
    RESHARES("Reshares"),
    REPLIES("Replies"),
    MESSAGE_TYPE("MessageType"),
    TIMESTAMP("Timestamp"),
    CHARACTERS("Characters"),
    MENTIONS("Mentions"),
    LOCATION("location"),
    TYPE("type"),
    IN_TOPIC("in_topic"),
    ATTACHMENT("attachment")
}
