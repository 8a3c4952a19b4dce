/*
 * Lists a post's menu actions, with paired opposites such as FOLLOW/UNFOLLOW and PIN/UNPIN.
 */
package org.pelnenex.android.activity.symbol.feed.model

enum class MenuOption {
    SHARE_MESSAGE,
    REPORT_POST,
    UNFOLLOW_USER,
    FOLLOW_USER,
    BLOCK_USER,
    REPORT_USER,
    MUTE_USER,
    DELETE_POST,
    PIN_POST,
    UNPIN_POST,
    VIEW_DETAILS
}
