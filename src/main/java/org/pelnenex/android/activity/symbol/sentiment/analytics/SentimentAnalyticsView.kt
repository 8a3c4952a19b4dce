/*
 * Maps each sentiment graphic to the string sent under the graphic property; spellings vary
 * between camelCase and spaced title case.
 */
package org.pelnenex.android.activity.symbol.sentiment.analytics

enum class SentimentAnalyticsView(val viewVal: String) {
    SENTIMENT("sentiment"), MESSAGE_VOLUME("messageVolume"), FIFTEEN_MINUTE_SENTIMENT("15MinSentiment"), DAILY_SENTIMENT("Daily Sentiment"), DAILY_MESSAGE_VOL("Daily MessageVolume"),
    FIFTEEN_MINUTE_MESSAGEVOL("15MinMessageVolume"), BUZZ_LEVEL("buzzLevel"), PARTICIPATION_RATIO("participationRatio")
}
