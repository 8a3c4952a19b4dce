/*
 * Kinds of change to a message: a like, a reshare or a reply.
 */
package org.pelnenex.android.activity.symbol.feed.model

enum class MessageUpdateEventType {
    LIKE,
    RE_SHARE,
    REPLY,
}
