/*
 * Keys of the attribute map built for short-link events. Each constant carries the exact string
 * written into that map.
 */
package org.pelnenex.android.activity.linkshort.analytics

enum class LinkShortAnalyticsAttribute(val attr: String) {
    LINK_ID("link_id"),
    CLICKED_BY_USER_ID("clicked_by_user_id"),
    POSTED_BY_USER_ID("posted_by_user_id"),
    POST_ID("post_id"),
    CLICKED_BY_IP_ADDRESS("clicked_by_ip_address"),
    ORIGINAL_LINK("original_link"),
    SHORT_LINK("short_link"),
    LINK_DOMAIN("link_domain"),
}
