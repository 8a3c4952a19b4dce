/*
 * Contract for reporting short-link clicks, fed either from feed metadata domain objects or from a
 * whole message.
 */
package org.pelnenex.android.activity.linkshort.analytics

import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.symbol.feed.model.LinkMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain

interface LinkShortAnalytics {
    suspend fun postLinkAnalytics(
        messageMetaDataDomain: MessageMetaDataDomain,
        linkMetaDataDomain: LinkMetaDataDomain,
        fragmentTitle: String
    )
    /**
     * Takes the link from the message itself rather than from separate metadata.
     */
    suspend fun postLinkClickAnalytics(message: Message, fragmentTitle: String)
}
