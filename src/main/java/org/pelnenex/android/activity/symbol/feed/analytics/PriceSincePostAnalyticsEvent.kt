/*
 * Event names for price-since-post tracking, each sent exactly as the string in value.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class PriceSincePostAnalyticsEvent(val value: String) {
    CLICK_PRICE_SINCE_POST_PILL_EVENT("click_price_since_post"),
    VIEW_MESSAGE_DETAILS_EVENT("view_message_details"),
    SHARE_SOCIAL_MESSAGE("Social Share Message")
}
