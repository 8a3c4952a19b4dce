package org.pelnenex.android.activity.symbol.feed.model

/**
 * Types of reshare messages,
 * used in the feed to determine the view types to be shown.
 */
enum class StreamReShareMessageViewType {
    /**
     * Each constant is a distinct case. TEXT_MULTIMEDIA_PRICE_PREDICTION_MESSAGE is not formed by
     * combining two others.
     */
    TEXT_MESSAGE,
    TEXT_MULTIMEDIA_MESSAGE,
    PRICE_PREDICTION_MESSAGE,
    TEXT_MULTIMEDIA_PRICE_PREDICTION_MESSAGE
}
