/*
 * Property keys used in symbol feed event payloads. MESSAGE_ID is sent as "messageID", while the
 * other keys are snake_case.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class SymbolFeedAnalyticsProperty(val propertyName: String) {
    PRICE_PREDICTION("price_prediction"),
    HAS_PREDICTION("has_prediction"),
    SYMBOL("symbol"),
    MESSAGE_ID("messageID"),
    IS_FOLLOWING("is_following"),
    USERNAME("username"),
    PINNED_POST("pinned_post"),
    REPLY_SORTING("reply_sorting"),
    IN_TOPIC("in_topic"),
    HAS_TOPICS("has_topics"),
    TOPIC("topic"),
    POSITION("position"),
    TOOLTIP("tooltip"),

}
