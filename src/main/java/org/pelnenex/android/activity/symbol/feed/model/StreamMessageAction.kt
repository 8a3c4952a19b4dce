/*
 * Names the kinds of tappable span: mention, hashtag, cashtag, URL and expanded short link.
 */
package org.pelnenex.android.activity.symbol.feed.model

enum class StreamMessageAction {
    MENTION,
    HASHTAG,
    CASHTAG,
    HTTP_URL,
    SHORT_EXPANDED_LINK
}
