/*
 * Lists the pages whose stream loads are tracked, each recorded by its snake_case valueName.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class StreamMessageAnalyticsLocation(val valueName: String) {
    CONVERSATION_PAGE("conversation_page"),
    SYMBOL_PAGE("symbol_page"),
    COMMUNITY_PAGE("community_page"),
    USER_PROFILE_PAGE("user_profile_page")
}
