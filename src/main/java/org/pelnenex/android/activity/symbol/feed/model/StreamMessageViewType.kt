/*
 * Lists the kinds of rows a stream list can show.
 */
package org.pelnenex.android.activity.symbol.feed.model

/**
 * Each entry carries its own Int value from 1 to 14, separate from its ordinal, so reordering
 * entries leaves their values unchanged.
 */
enum class StreamMessageViewType(val value: Int) {

    TEXT_MESSAGE(1),
    TEXT_MULTIMEDIA_MESSAGE(2),
    PRICE_PREDICTION_MESSAGE(3),
    TEXT_MULTIMEDIA_PRICE_PREDICTION_MESSAGE(4),
    VIDEO_MESSAGE(5),
    PRIMIS_GOOGLE_AD_MANAGER(6),
    STREAM_APPLOVIN_MAX_AD(7),
    MESSAGE_LOADING_SHIMMER_CELL(8),
    MESSAGE_NO_STREAM_MESSAGE(9),
    GAM_NATIVE_AD(10),
    BLOCKED_BY_AUTHOR_VIEW(11),
    BLOCKED_BY_YOU_VIEW(12),
    DELETED_MESSAGE_VIEW(13),
    ADVANCED_SEARCH_FEED_CTA(14)
}
