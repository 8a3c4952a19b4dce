/*
 * Lists the parts of a feed message a click can report, from the body and media to like, reply,
 * share, menu, polls, pills, follow, PDF and video mute. NONE is also an entry.
 */
package org.pelnenex.android.activity.symbol.feed.model

enum class MessageClickType {
    MESSAGE,
    SHOW_MORE,
    SHOW_LESS,
    MEDIA,
    LIKE,
    UNLIKE,
    REPLY,
    RE_SHARE,
    SHARE,
    SEARCH,
    MENU,
    USER_AVATAR,
    USER_NAME,
    CREATE_PP,
    COMPANY_REPRESENTATIVE_BADGE,
    COMPANY_REPRESENTATIVE_TEXT,
    ANNOUNCEMENT,
    ANNOUNCEMENT_DISMISS,
    STREAM_MAX_AD_REMOVE_DISCLAIMER,
    DELETED_OR_HIDDEN_MESSAGE,
    MESSAGE_LIKE_LABEL,
    MESSAGE_SHARE_LABEL,
    VOTE_OPTION_CLICKED,
    MULTI_PILL_CLICKED,
    SHOW_MULTI_PILL_DETAILS,
    FOLLOW_USER,
    UNFOLLOW_USER,
    REPLY_SORT,
    SYMBOL,
    OPEN_PDF,
    VIDEO,
    VIDEO_MUTE,
    NONE
}
