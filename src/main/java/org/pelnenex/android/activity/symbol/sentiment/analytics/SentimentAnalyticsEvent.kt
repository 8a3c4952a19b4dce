/*
 * Lists the sentiment analytics events, each carrying the name string that SentimentAnalyticsImpl
 * sends as the event name. The names mix title-case phrases and snake_case identifiers, so they
 * are sent exactly as written.
 */
package org.pelnenex.android.activity.symbol.sentiment.analytics

enum class SentimentAnalyticsEvent(val eventVal: String) {
    EXPAND_TIMEFRAMES(eventVal = "Expand All Time Frames"),
    HIDE_TIMEFRAMES(eventVal = "Hide All Time Frames"),
    SENTIMENT_DISCLAIMER_CLICKED(eventVal = "sentiment_disclaimer_clicked"),
    TOGGLE_SOCIAL_DATA_OVER_CHART(eventVal = "Toggle Social Data Over Chart"),
    SOCIAL_INFOGRAPHIC_ICON_CLICKED(eventVal = "social_infographic_icon_clicked"),
    SENTIMENT_LEARN_MORE_CLICKED(eventVal = "sentiment_learn_more_clicked"),
    CLICKED_MORE_SENTIMENT_BUTTON(eventVal = "clicked_more_sentiment_button"),
    CLICKED_ON_SENTIMENT_HARD_GATING(eventVal = "clicked_on_sentiment_hard_gating"),
    /**
     * postSentimentMeterClickedEvent sends this name with the Navigation event type.
     */
    CLICK_SENTIMENT_METER(eventVal = "Click Sentiment Meter")
}
