/*
 * Holds one page of profile stream messages and whether a pinned message exists.
 */
package org.pelnenex.android.activity.user.profile.domain

import org.pelnenex.android.activity.symbol.feed.model.MessageDomain

data class UserProfileThreadedStreamDomain(
    val messages: List<MessageDomain>,
    val hasPinnedMessage: Boolean
)
