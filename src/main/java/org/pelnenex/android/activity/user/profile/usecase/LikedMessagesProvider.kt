/*
 * Function object whose every call yields null, never a list of MessageDomain items.
 */
package org.pelnenex.android.activity.user.profile.usecase

import org.pelnenex.android.activity.symbol.feed.model.MessageDomain

internal object LikedMessagesProvider : () -> List<MessageDomain>? {
    override fun invoke(): List<MessageDomain>? = null
}
