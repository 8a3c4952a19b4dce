/*
 * Locations reported with message views and shares, sent as value strings.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class PriceSincePostAnalyticsLocation(val value: String) {
    CONVERSATION_PAGE("conversation_page"),
    MESSAGE_MENU("message_menu"),
    MESSAGE_DETAILS("message_details")
}
