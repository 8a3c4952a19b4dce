/*
 * A no-argument function object that always returns null instead of a message list.
 */
package org.pelnenex.android.activity.user.profile.usecase

import org.pelnenex.android.activity.symbol.feed.model.MessageDomain

internal object FilteredUserProfileStreamMessagesProvider : () -> List<MessageDomain>? {
    override fun invoke(): List<MessageDomain>? = null
}
